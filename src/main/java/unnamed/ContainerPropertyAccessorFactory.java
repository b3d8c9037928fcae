/*
 * Visitor that turns a descriptor into a reflection object bound to one container. Properties map
 * to one of eight classes, chosen by whether the property is a var and by how many receivers it
 * has; functions always map to FunctionImpl. The visit methods cast the untyped data argument to
 * Unit and delegate. The data is null-checked but not otherwise used.
 */
package unnamed;

import java.util.Collection;

public class ContainerPropertyAccessorFactory extends AbstractVisitor {

    public final DeclarationContainer container;

    public ContainerPropertyAccessorFactory(DeclarationContainer container) {
        Intrinsics.checkNotNullParameter(container, "container");
        this.container = container;
    }

    public CallableImpl createPropertyAccessor(PropertyDescriptor descriptor, Unit data) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(data, "data");
        Collection contextReceiverParameters = descriptor.getContextReceiverParameters();
        Intrinsics.checkNotNullExpressionValue(contextReceiverParameters, "getContextReceiverParameters(...)");
        // Counts the receivers a property accessor needs, from 0 to 2.
        int numberOfParameters = 0;

        if (!contextReceiverParameters.isEmpty()) {
            // -1 marks a property with context receivers; that case wins even when dispatch or
            // extension receivers are also present.
            numberOfParameters = -1;
        } else {
            // Example: a member extension property has both a dispatch and an extension receiver,
            // so the count is 2 and it becomes Property2Impl, or MutableProperty2Impl for a var.
            if (descriptor.getDispatchReceiverParameter() != null) {
                numberOfParameters++;
            }
            if (descriptor.getExtensionReceiverParameter() != null) {
                numberOfParameters++;
            }
        }

        if (descriptor.isVar()) {
            if (numberOfParameters == -1) {
                return new MutablePropertyContextImpl(container, descriptor);
            } else if (numberOfParameters == 0) {
                return new MutableProperty0Impl(container, descriptor);
            } else if (numberOfParameters == 1) {
                return new MutableProperty1Impl(container, descriptor);
            } else if (numberOfParameters == 2) {
                return new MutableProperty2Impl(container, descriptor);
            }
        } else {
            if (numberOfParameters == -1) {
                return new PropertyContextImpl(container, descriptor);
            } else if (numberOfParameters == 0) {
                return new Property0Impl(container, descriptor);
            } else if (numberOfParameters == 1) {
                return new Property1Impl(container, descriptor);
            } else if (numberOfParameters == 2) {
                return new Property2Impl(container, descriptor);
            }
        }

        // The message includes the descriptor's string form to identify the property.
        throw new ReflectionInternalError("Unsupported property: " + descriptor);
    }

    public CallableImpl createFunctionAccessor(FunctionDescriptor descriptor, Unit data) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(data, "data");
        return new FunctionImpl(container, descriptor);
    }

    @Override
    public Object visitPropertyDescriptor(PropertyDescriptor descriptor, Object data) {
        // data must be a Unit or the cast throws ClassCastException before any accessor is built.
        return createPropertyAccessor(descriptor, (Unit) data);
    }

    @Override
    public Object visitFunctionDescriptor(FunctionDescriptor descriptor, Object data) {
        return createFunctionAccessor(descriptor, (Unit) data);
    }
}
