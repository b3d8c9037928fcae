/*
 * Builds the path anew on each b() call from the File that baseDirProvider yields. It nests two
 * child path segments beneath that File, then appends pcam.jar; building a File creates nothing on
 * disk.
 */
package unnamed;

import java.io.File;

/**
 * {@link fah} providing the {@link File} of pcam.jar.
 */
public final class PcamFileProvider implements fah {
    @Override
    public final Object b() {
        File base = (File) baseDirProvider.b();
        File dir1 = new File(base, "");
        File dir2 = new File(dir1, "");
        return new File(dir2, "pcam.jar");
    }

    public final tah baseDirProvider;

    public static PcamFileProvider create(tah baseDirProvider) {
        return new PcamFileProvider(baseDirProvider);
    }

    public PcamFileProvider(tah context) {
        baseDirProvider = context;
    }
}
