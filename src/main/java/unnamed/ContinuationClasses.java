/*
 * Holds one shared FqName constant naming the experimental coroutines Continuation class, returned
 * by a static getter.
 */
package unnamed;

public abstract class ContinuationClasses {
    public static final FqName continuationClassName = new FqName("kotlin.coroutines.experimental.Continuation");

    public static final FqName getContinuationClassName() {
        return continuationClassName;
    }
}
