package unnamed;

public final class EnumEntryValue extends AnnotationArgumentBase implements EnumValueArgument {
   public final Enum<?> enumValue;

   @Override
   public ClassIdentifier getClassId() {
      Class klass = this.enumValue.getClass();
      // An enum constant with a body is an anonymous subclass whose isEnum() is false, so its
      // enclosing class gives the enum type.
      Class kClass = klass.isEnum() ? klass : klass.getEnclosingClass();
      Intrinsics.checkNotNull(kClass);
      return ReflectClassUtils.classIdOf(kClass);
   }

   @Override
   public LocalizedText getEntryName() {
      return LocalizedText.of(this.enumValue.name());
   }

   public EnumEntryValue(LocalizedText type, Enum<?> value) {
      // A null value is rejected before the superclass is constructed.
      Intrinsics.checkNotNullParameter(value, "value");
      super(type, null);
      this.enumValue = value;
   }
}
