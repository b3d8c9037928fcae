/*
 * Stateless function object, shared through INSTANCE, that casts its argument to Descriptor and
 * returns DescriptorConversions.convert of it.
 */
package unnamed;

public class DescriptorConverter implements FilterClickListener {

    public static final DescriptorConverter INSTANCE = new DescriptorConverter();

    @Override
    public Object apply(Object it) {
        return DescriptorConversions.convert((Descriptor) it);
    }
}
