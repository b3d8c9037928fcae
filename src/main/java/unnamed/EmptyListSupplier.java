/*
 * Shared stateless supplier; each a() call returns whatever ph9.h() yields.
 */
package unnamed;

import java.util.List;

public final class EmptyListSupplier implements pya {
    public static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

    @Override
    public final Object a() {
        List list = i0f.a;
        return ph9.h();
    }
}
