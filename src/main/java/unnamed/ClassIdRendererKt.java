/*
 * Renders a ClassId as text with nested names joined by '$' and a package prefix unless the
 * package is root, e.g. package a.b with Outer.Inner gives "a.b.Outer$Inner".
 */
package unnamed;

public abstract class ClassIdRendererKt {
    public static final String classIdToString(ClassId classId) {
        String classFqName = classId.getRelativeClassName().asString();
        String relativeName = StringsKt.replace$default(classFqName, '.', '$', false, 4, null);
        if (classId.getPackageFqName().isRoot()) {
            return relativeName;
        }
        return classId.getPackageFqName() + "." + relativeName;
    }

    public static final String renderClassId(ClassId classId) {
        return classIdToString(classId);
    }
}
