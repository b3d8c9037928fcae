/*
 * Describes a method parameter seen through reflection: its type, optional name, vararg flag and
 * raw annotations, with annotation lookups converted by AnnotationUtils on each call.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

public final class ReflectParameter extends ParameterBase implements JavaValueParameter {

    public final String name;

    public final Annotation[] reflectAnnotations;

    public final boolean vararg;

    public final KotlinType type;

    /**
     * Type and annotations must be non-null; name may be null for a parameter without a known
     * name.
     */
    public ReflectParameter(KotlinType type, Annotation[] reflectAnnotations, String name, boolean vararg) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(reflectAnnotations, "reflectAnnotations");
        this.type = type;
        this.reflectAnnotations = reflectAnnotations;
        this.name = name;
        this.vararg = vararg;
    }

    @Override
    public boolean getDeclaresDefaultValue() {
        // Always false: this parameter never reports a default value.
        return false;
    }

    @Override
    public KotlinType getType() {
        return this.type;
    }

    @Override
    public boolean isVararg() {
        return this.vararg;
    }

    @Override
    public LocalizedText getName() {
        // A null name yields null rather than a LocalizedText.
        String name = this.name;
        if (name != null) {
            return LocalizedText.of(name);
        }
        return null;
    }

    @Override
    public String toString() {
        // For an unnamed non-vararg parameter this prints "unnamed.ReflectParameter: null: "
        // followed by the type.
        return ReflectParameter.class.getName() + ": " + (isVararg() ? "vararg " : "") + getName() + ": " + getType();
    }

    @Override
    public List getAnnotations() {
        return AnnotationUtils.getAnnotations(this.reflectAnnotations);
    }

    @Override
    public AnnotationDescriptor findAnnotation(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        return AnnotationUtils.findAnnotation(this.reflectAnnotations, fqName);
    }
}
