/*
 * Builder for SubcomponentImpl. a stores the g3b module, and b passes the module and g3b.class to
 * dsi.b before building from the parent component and the module. The intermediate component is
 * not kept.
 */
package unnamed;

public final class SubcomponentBuilder implements l7a {
    public g3b module;
    public final ParentComponentImpl parentComponent;

    public SubcomponentBuilder(ParentComponentImpl parentComponent, IntermediateComponentImpl intermediateComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public final l7a a(g3b module) {
        this.module = module;
        return this;
    }

    @Override
    public final u8a b() {
        dsi.b(this.module, g3b.class);
        return new SubcomponentImpl(this.parentComponent, this.module);
    }
}
