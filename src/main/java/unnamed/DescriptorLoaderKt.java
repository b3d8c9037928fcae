/*
 * Rebuilds a reflective function object from the Kotlin Metadata annotation on a FunctionBase's
 * class. The d1 strings and d2 names are read into a NameResolver and a FunctionProto. These are
 * then deserialized, through FunctionLoader, into a SimpleFunctionDescriptor wrapped in
 * ReflectedFunctionImpl. Returns null when the annotation is absent or d1 is empty.
 */
package unnamed;

import kotlin.Metadata;

public abstract class DescriptorLoaderKt {
    public static final ReflectedFunction readDescriptor(FunctionBase functionBase) {
        NullChecks.checkNotNullParameter(functionBase, "<this>");
        Metadata metadata = functionBase.getClass().getAnnotation(Metadata.class);
        if (metadata == null) {
            return null;
        }
        String[] data = metadata.d1();
        // An empty d1 array is treated the same as a missing annotation.
        if (data.length == 0) {
            data = null;
        }
        if (data == null) {
            return null;
        }
        ValuePair pair = JvmProtoReader.readFunctionDataFrom(data, metadata.d2());
        NameResolver nameResolver = (NameResolver) pair.first();
        FunctionProto function = (FunctionProto) pair.second();
        MetadataVersion metadataVersion = new MetadataVersion(metadata.mv(), (metadata.xi() & 8) != 0);
        Class functionClass = functionBase.getClass();
        TypeTableProto typeTable = function.getTypeTable();
        NullChecks.checkNotNullExpressionValue(typeTable, "getTypeTable(...)");
        SimpleFunctionDescriptor descriptor = (SimpleFunctionDescriptor) DescriptorDeserializer.deserialize(functionClass, function, nameResolver, new TypeTable(typeTable), metadataVersion, FunctionLoader.INSTANCE);
        return new ReflectedFunctionImpl(LocalContainer.INSTANCE, descriptor);
    }
}
