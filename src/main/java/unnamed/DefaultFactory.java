/*
 * Singleton provider whose get() returns a new DefaultComponent each time; the shared instance
 * comes from DefaultFactoryHolder.
 */
package unnamed;

public final class DefaultFactory implements ExecutorProvider
{
    public static DefaultFactory getInstance() {
        return DefaultFactoryHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new DefaultComponent();
    }
}
