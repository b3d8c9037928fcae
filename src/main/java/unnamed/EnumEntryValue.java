/*
 * Represents an enum constant as an annotation argument, reporting the identifier of the
 * constant's enum class and the constant's name.
 */
package unnamed;

public final class EnumEntryValue extends AnnotationArgumentBase implements EnumValueArgument {
   public final Enum<?> enumValue;

   @Override
   public ClassIdentifier getClassId() {
      Class klass = this.enumValue.getClass();
      // A constant with its own body is an instance of an anonymous subclass for which isEnum is
      // false, so its enclosing class, the real enum type, is used instead.
      Class kClass = klass.isEnum() ? klass : klass.getEnclosingClass();
      Intrinsics.checkNotNull(kClass);
      return ReflectClassUtils.classIdOf(kClass);
   }

   @Override
   public LocalizedText getEntryName() {
      return LocalizedText.of(this.enumValue.name());
   }

   public EnumEntryValue(LocalizedText type, Enum<?> value) {
      super(type, null);
      // A null value is rejected before it is stored.
      Intrinsics.checkNotNullParameter(value, "value");
      this.enumValue = value;
   }
}
