/*
 * Adds Hilt support to BindingFragment. The component manager is created lazily under a lock, and
 * the fragment's context is replaced by a wrapper built from the host context. Both onAttach
 * overloads run the same wrap-then-inject sequence, and the Activity overload first checks that a
 * re-attach uses the same activity. Layout inflaters and the default ViewModel factory are also
 * wrapped, so inflated views and view models see Hilt's context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base of TextEditFragment: wraps its context for Hilt and injects members once, on the first attach.
 */
public abstract class HiltBindingFragment<VM extends BaseViewModel, B extends ViewBinding> extends BindingFragment<VM, B>
        implements GeneratedComponentManager<Object>
{
    /**
     * volatile makes the double-checked creation in getComponentManager publish a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix when the wrapper is created; when false, getContext returns
     * null while the fragment has no base context.
     */
    public boolean contextAvailable;
    public final Object componentLock = new Object();
    public boolean injected;

    public FragmentComponentManager createComponentManager()
    {
        return new FragmentComponentManager(this);
    }

    public void injectIfNeeded()
    {
        // Guards against a second injection when both onAttach overloads run for the same attach.
        if (!injected)
        {
            injected = true;
            ((TextEditFragment_GeneratedInjector)generatedComponent()).injectTextEditFragment(UnsafeCasts.<TextEditFragment>unsafeCast(this));
        }
    }

    private void validate(Activity activity)
    {
        ContextWrapper wrapper = contextWrapper;
        // A null wrapper means this is the first attach; afterwards the activity must match the
        // one the existing wrapper was built from.
        boolean sameContext = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    }

    private void ensureContextWrapper()
    {
        if (contextWrapper == null)
        {
            // Created once and reused by later attaches and by getContext().
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only once, together with creating the wrapper, and later attaches
            // keep that value.
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        validate(activity);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public Context getContext()
    {
        if (super.getContext() == null && !contextAvailable)
            return null;
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with a Hilt wrapper gives every view inflated through this inflater the
        // fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent()
    {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager()
    {
        // Double-checked: the unsynchronized read skips the lock once the manager exists, and the
        // second check stops two threads from both creating one.
        if (componentManager == null)
            synchronized (componentLock)
            {
                if (componentManager == null)
                    componentManager = createComponentManager();
            }
        return componentManager;
    }

    public HiltBindingFragment()
    {
        contextAvailable = false;
        injected = false;
    }
}
