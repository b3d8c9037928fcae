/*
 * Wraps a reflected Class as a primitive Java type, with an empty annotation collection and a
 * settable deprecated flag. getType returns null for void and otherwise looks up the primitive
 * type by the class name.
 */
package unnamed;

import java.util.Collection;

public final class ReflectJavaClassWrapper extends ReflectJavaType
    implements PrimitiveJavaType
{

    public boolean deprecated;

    public final Class reflectType;

    public final Collection annotations;

    @Override
    public Class getReflectType()
    {
        return reflectType;
    }

    @Override
    public PrimitiveType getType()
    {
        if (Intrinsics.areEqual(getReflectType(), void.class))
        {
            return null;
        } else
        {
            // Example: int.class has the name "int", which is the key passed to
            // PrimitiveTypes.forName.
            return PrimitiveTypes.forName(getReflectType().getName()).getPrimitiveType();
        }
    }

    @Override
    public Collection getAnnotations()
    {
        return annotations;
    }

    @Override
    public boolean isDeprecated()
    {
        return deprecated;
    }

    public ReflectJavaClassWrapper(Class reflectType)
    {
        Intrinsics.checkNotNullParameter(reflectType, "reflectType");
        this.reflectType = reflectType;
        annotations = CollectionIndex.emptyList();
    }
}
