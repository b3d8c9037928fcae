/*
 * Supplies a newly constructed SuppliedValue on every get call.
 */
package unnamed;

public final class NewInstanceSupplier extends ValueSupplier
{
    @Override
    public final Object get() {
        return new SuppliedValue();
    }
}
