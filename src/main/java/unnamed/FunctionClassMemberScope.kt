/*
 * Supplies the member functions of a function class: a single descriptor, created with the suspend
 * flag off for the Function kind and on for SuspendFunction, and none for every other kind from
 * a1().
 */
package unnamed

class FunctionClassMemberScope(storageManager: StorageManager, containingClass: FunctionClassDescriptor) :
    FunctionsMemberScope(storageManager, containingClass) {
    override fun computeFunctions(): List<*> {
        return when ((containingClass as FunctionClassDescriptor).a1()) {
            FunctionKind.Function -> listOf(ClassFunctionDescriptor.Factory.create(containingClass as FunctionClassDescriptor, false))
            FunctionKind.SuspendFunction -> listOf(ClassFunctionDescriptor.Factory.create(containingClass as FunctionClassDescriptor, true))
            else -> emptyList<Any>()
        }
    }
}
