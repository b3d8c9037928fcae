/*
 * Prepares a GalleryFragment for use by injecting it on attach. The FragmentComponentManager is
 * built lazily with double-checked locking, generatedComponent exposes its component, and inject
 * hands this fragment to the GalleryFragment injector once. The binding type is fixed to
 * FragmentGalleryBinding.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of GalleryFragment: injected from its activity's fragment component when attached. */
public abstract class Hilt_GalleryFragment extends ViewBindingFragment<FragmentGalleryBinding> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Read and written by inject. Once it is true, further inject calls return without doing
     * anything.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null)
            synchronized (componentManagerLock) {
                if (componentManager == null) componentManager = new FragmentComponentManager(this);
            }
        // Once set, the field is returned as is, so later calls share one manager and its
        // component.
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((GalleryFragment_GeneratedInjector) generatedComponent()).injectGalleryFragment(UnsafeCasts.<GalleryFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
