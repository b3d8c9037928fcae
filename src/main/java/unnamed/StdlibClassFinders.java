/*
 * Looks up the ClassFinder stored in a scope under one shared key. It returns
 * NoOpClassFinder.INSTANCE when the scope yields null, so callers never get null back.
 */
package unnamed;

public abstract class StdlibClassFinders {

    public static final ClassFinderKey STDLIB_CLASS_FINDER_KEY = new ClassFinderKey("StdlibClassFinder");

    public static final ClassFinder findStdlibClassFinder(ScopeNode scope) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        ClassFinder finder = (ClassFinder) scope.accept(STDLIB_CLASS_FINDER_KEY);
        if (finder == null) {
            finder = NoOpClassFinder.INSTANCE;
        }

        return finder;
    }

}
