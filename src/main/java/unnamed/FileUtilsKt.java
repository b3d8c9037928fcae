/*
 * File helpers that delete a walked file tree and strip a name's last extension.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;

public abstract class FileUtilsKt extends FileUtilsBase {
    public static final boolean deleteContents(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Iterator it = FileUtilsBase.walkFiles(file).iterator();
        boolean z = true;
        while (it.hasNext()) {
            File file2 = (File) it.next();
            // A file that fails to delete but is already gone still counts as success; once z
            // turns false it stays false, yet the loop keeps deleting the rest.
            if ((file2.delete() || !file2.exists()) && z) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    public static final String getNameWithoutExtension(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        // Only the last dot counts: "a.tar.gz" gives "a.tar", and "notes" comes back unchanged.
        int lastDot = name.lastIndexOf('.');
        return lastDot < 0 ? name : name.substring(0, lastDot);
    }
}
