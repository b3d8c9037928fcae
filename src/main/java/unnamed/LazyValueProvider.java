/*
 * Answers a() by passing the stored gl6 to the static gl6.a.
 */
package unnamed;

public class LazyValueProvider implements pr2 {
    public LazyValueProvider(gl6 source) {
        this.source = source;
    }

    public final gl6 source;

    @Override
    public Object a() {
        return gl6.a(source);
    }
}
