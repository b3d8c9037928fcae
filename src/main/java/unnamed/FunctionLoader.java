/*
 * Function-reference object that adapts MemberDeserializer.loadFunction as a two-argument
 * function. The super call records arity 2, the owner class, the name and the JVM signature.
 */
package unnamed;

public final class FunctionLoader extends FunctionRef implements Function2 {
    public static final FunctionLoader INSTANCE = new FunctionLoader();

    public FunctionLoader() {
        super(2, MemberDeserializer.class, "loadFunction", "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;", 0);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // Arguments of the wrong types fail here with ClassCastException.
        return loadFunction((MemberDeserializer)object, (FunctionProto)object2);
    }

    public final SimpleFunctionDescriptor loadFunction(MemberDeserializer deserializer, FunctionProto proto) {
        NullChecks.checkNotNullParameter(deserializer, "");
        NullChecks.checkNotNullParameter(proto, "");
        return deserializer.loadFunction(proto);
    }
}
