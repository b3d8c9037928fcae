/*
 * Each get call hands the stored scope node to LazyValueHelper.build; no result is cached here.
 */
package unnamed;

public class LazyValueProvider2 implements Callback {
    public final ScopeNode source;

    public LazyValueProvider2(ScopeNode scopeNode) {
        this.source = scopeNode;
    }

    @Override
    public Object get() {
        return LazyValueHelper.build(this.source);
    }
}
