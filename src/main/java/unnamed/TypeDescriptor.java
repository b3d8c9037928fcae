/*
 * Describes a type by its container kind, name, nullability and inline flags, and by a counted set
 * of indexed entries with names, type arguments and annotations.
 */
package unnamed;

import java.util.List;

public interface TypeDescriptor {
    TypeKind getContainer();

    String getName();

    int getCount();

    int indexOfName(String name);

    String getNameAt(int index);

    TypeDescriptor getTypeArgument(int index);

    List getAnnotations();

    List getAnnotationsAt(int index);

    boolean isNullable();

    boolean isInline();

    boolean hasFlag(int flag);

    /**
     * These static fallbacks ignore the descriptor: they return an empty annotation list and false
     * for both sealed and open.
     */
    abstract class Defaults {
        public static List defaultAnnotations(TypeDescriptor descriptor) {
            return CollectionIndex.emptyList();
        }

        public static boolean defaultIsSealed(TypeDescriptor descriptor) {
            return false;
        }

        public static boolean defaultIsOpen(TypeDescriptor descriptor) {
            return false;
        }

    }
}
