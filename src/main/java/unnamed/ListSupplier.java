/*
 * Callback whose get passes the stored list to ListValues.of on each call.
 */
package unnamed;

import java.util.List;

public class ListSupplier implements Callback
{
    public final List items;
    
    public ListSupplier(final List items) {
        this.items = items;
    }
    
    @Override
    public Object get() {
        return ListValues.of(this.items);
    }
}
