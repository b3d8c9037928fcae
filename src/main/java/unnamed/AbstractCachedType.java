/*
 * Base for type objects whose annotations come from a holder and whose equality is structural: two
 * instances are equal when their nullability flags match and StrictTypeChecker finds their
 * underlying types strictly equal. The hash combines the type constructor, the argument list and
 * the nullability flag. It is computed lazily on the first hashCode call and kept in a public
 * field. Error types fall back to identity hashing instead.
 */
package unnamed;

import java.util.List;

public abstract class AbstractCachedType
    implements Annotated, TypeMarker
{

    /**
     * Zero means not computed yet, so a type whose computed hash is exactly 0 is recomputed on
     * every hashCode call.
     */
    public int hashCodeCache;

    public AbstractCachedType(ConstructorMarker marker)
    {
        this();
    }

    public AbstractCachedType()
    {
    }

    @Override
    public Annotations getAnnotations()
    {
        return AnnotationsHolders.getAnnotations(getAnnotationsHolder());
    }

    public abstract List getArguments();

    public abstract AnnotationsHolder getAnnotationsHolder();

    public abstract AbstractCachedType substitute(TypeSubstitutor substitutor);

    public abstract TypeConstructor getTypeConstructor();

    public abstract TypeDeclaration getDeclaration();

    public abstract boolean isMarkedNullable();

    public abstract UnwrappedType getUnderlyingType();

    public final int computeHashCode()
    {
        if (TypeChecks.isError(this)) {
            return super.hashCode();
        }
        // Example: a constructor hash of 7, an argument-list hash of 3 and a nullable type give
        // (7*31+3)*31+1 = 220*31+1 = 6821.
        return (getTypeConstructor().hashCode() * 31 + getArguments().hashCode()) * 31 + ((isMarkedNullable()) ? 1 : 0);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbstractCachedType)) {
            return false;
        }
        return isMarkedNullable() == ((AbstractCachedType)obj).isMarkedNullable() && StrictTypeChecker.INSTANCE.strictEqualTypes(getUnderlyingType(), ((AbstractCachedType)obj).getUnderlyingType());
    }

    @Override
    public final int hashCode()
    {
        int cached = hashCodeCache;
        if (cached != 0) {
            return cached;
        }
        return hashCodeCache = computeHashCode();
    }
}
