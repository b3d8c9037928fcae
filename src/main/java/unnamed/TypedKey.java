/*
 * Key subclass whose equality also requires the other object to be a TypedKey, while hashing stays
 * that of Key.
 */
package unnamed;

public final class TypedKey
    extends Key
{

    @Override
    public boolean equals(Object rhs)
    {
        return rhs instanceof TypedKey && super.equals(rhs);
    }


    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
}
