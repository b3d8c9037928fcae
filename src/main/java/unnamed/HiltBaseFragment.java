package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseFragment<VM extends BaseViewModel, B extends ViewBinding>
    extends BindingFragment<VM, B> implements GeneratedComponent {
    public FragmentComponentHolder createComponentManager() {
        return new FragmentComponentHolder(this);
    }
    public boolean hasContextFixDisabled = false;

    /**
     * Context wrapper handed out by {@link #getContext()}.
     */
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentHolder componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Builds the wrapper only once per fragment instance. The disabled flag is read at the same
     * moment and never refreshed afterwards.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentHolder.wrapContext(super.getContext(), this);
            hasContextFixDisabled = GetContextFix.isDisabled(super.getContext());
        }
    }


    @Override
    public Context getContext() {
        // When the fragment has no context, null is returned unless the fix is disabled. In that
        // case the cached wrapper, possibly from an earlier attach, is returned.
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
        // The flag is set before injecting, so onAttach running twice, or a re-entrant call,
        // injects only once.
        if (!injected) {
            injected = true;
            ((TextColorFragment2Injector) generatedComponent())
                .injectTextColorFragment2(((TextColorFragment2)
                    ContextUnwrapper.unwrap(this)));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a wrapped context, so views inflated by this fragment see
        // the component context.
        return inflater.cloneInContext(FragmentComponentHolder.wrapInflaterContext(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly built
     * holder.
     */
    public final FragmentComponentHolder componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {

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
        // A wrapper kept from an earlier attach must belong to this same activity. Reattaching to
        // a different one fails here instead of reusing a stale context.
        StateChecks.checkState(
            contextWrapper == null || FragmentComponentHolder.findActivity(contextWrapper) ==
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
        // Same sequence as the Activity overload, but without the same-activity check.
        initContext();
        inject();
    }
}
