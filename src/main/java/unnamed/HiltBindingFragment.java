package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Fragment base that wraps its context for Hilt and injects members once, on the first attach.
 */
public abstract class HiltBindingFragment<VM extends BaseViewModel, B extends ViewBinding> extends BindingFragment<VM, B>
        implements GeneratedComponent
{
    public volatile HiltComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean contextAvailable;
    public final Object componentLock = new Object();
    public boolean injected;

    public HiltComponentManager createComponentManager()
    {
        return new HiltComponentManager(this);
    }

    public void injectIfNeeded()
    {
        // Guards against a second injection when both t0 and u0 run for the same attach.
        if (!injected)
        {
            injected = true;
            ((TextEditFragmentInjector)generatedComponent()).injectTextEditFragment((TextEditFragment) ContextUnwrapper.unwrap(this));
        }
    }

    private void validate(Activity activity)
    {
        ContextWrapper wrapper = contextWrapper;
        // A repeat attach must come from the same activity as the existing wrapper. A fragment
        // kept across activities fails here.
        boolean sameContext = wrapper == null || HiltComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    }

    private void ensureContextWrapper()
    {
        if (contextWrapper == null)
        {
            // Created once and reused by later attaches and by A().
            contextWrapper = HiltComponentManager.createContextWrapper(super.A(), this);
            contextAvailable = GetContextFix.isDisabled(super.A());
        }
    }

    @Override
    public void t0(Activity activity)
    {
        super.t0(activity);
        validate(activity);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void u0(Context context)
    {
        super.u0(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public Context A()
    {
        // Before attach this returns null, unless contextAvailable was set when the wrapper was
        // made.
        if (super.A() == null && !contextAvailable)
            return null;
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public androidx.lifecycle.b0.c p()
    {
        return ViewModelFactoryHelper.getFragmentFactory(this, super.p());
    }

    @Override
    public LayoutInflater G0(Bundle bundle)
    {
        LayoutInflater inflater = super.G0(bundle);
        // The inflater is cloned onto the wrapped context so views it inflates get that context.
        return inflater.cloneInContext(HiltComponentManager.wrapInflaterContext(inflater, this));
    }

    @Override
    public final Object generatedComponent()
    {
        return getComponentManager().generatedComponent();
    }

    public final HiltComponentManager getComponentManager()
    {
        // Double-checked locking. The volatile field lets other threads see a fully built manager.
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
