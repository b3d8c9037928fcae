/*
 * Stateless singleton function that casts its input to AbstractCachedType and converts it through
 * CachedTypeMapper.
 */
package unnamed;

public class LayerMapper implements FilterClickListener
{

    public static final LayerMapper INSTANCE;

    static {
        INSTANCE = new LayerMapper();
    }

    @Override
    public Object apply(Object it) {
        return CachedTypeMapper.convert((AbstractCachedType) it);
    }
}
