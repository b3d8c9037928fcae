/*
 * Adds Hilt injection to a binding-based fragment. A FragmentComponentManager is created lazily
 * and thread-safely in componentManager, and generatedComponent exposes its component. Both
 * onAttach overloads first build the context wrapper through initContext and then call inject,
 * whose flag limits injection to a single run even if both overloads execute. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory return Hilt-wrapped versions of what
 * the superclass provides.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment<VM extends BaseViewModel, B extends ViewBinding>
    extends BindingFragment<VM, B> implements GeneratedComponentManager<Object> {
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    /**
     * Read from the host context when the wrapper is first built. When true, getContext returns
     * the existing wrapper even while the fragment itself has no context.
     */
    public boolean hasContextFixDisabled = false;

    /**
     * Context wrapper handed out by {@link #getContext()}.
     */
    public ContextWrapper contextWrapper;

    /**
     * volatile so that the double-checked creation in componentManager publishes a fully
     * constructed manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public Context getContext() {
        // With no host context and the flag false, null is returned rather than a wrapper around a
        // context the fragment no longer has.
        if (super.getContext() == null && !hasContextFixDisabled) {
            return null;
        }

        initContext();

        return contextWrapper;
    }

    /**
     * Injects the fragment only once.
     */
    public void inject() {
        // The generated component is cast to the TextColorFragment2 injector and this fragment to
        // TextColorFragment2, so an instance of any other type fails with ClassCastException.
        if (!injected) {
            injected = true;
            ((TextColorFragment2_GeneratedInjector) generatedComponent())
                .injectTextColorFragment2((UnsafeCasts.<TextColorFragment2>unsafeCast(this)));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {

                // Checked again under the lock so that two racing threads cannot each create a
                // manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        final ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach to a different activity is rejected, because the wrapper built on the
        // first attach still refers to the earlier context.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) ==
                activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");

        initContext();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }
}
