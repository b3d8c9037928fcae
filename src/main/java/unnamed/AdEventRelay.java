/*
 * Receives ad lifecycle events and forwards each one to one of three settable targets. The
 * mediation adapter handles initialization failure and loading. The ad delegate handles metadata,
 * completion, show, close, leaving the app, stop and reset. The callback handles show failure and
 * dismissal. Every method, setters included, is synchronized on this object, so a swap made
 * through a setter never interleaves with an event. An event whose target is null is dropped.
 * Targets are cast to AdapterHolder and AdDelegateImpl, so any other implementation makes those
 * events throw ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcct;

public final class AdEventRelay extends AdListenerBase implements AdEventListener {

    /**
     * Target of the delegate events; while it is null, those events do nothing.
     */
    public AdDelegate adListener;

    /**
     * Receives only show failures and dismissals.
     */
    public AdCallback callback;

    /**
     * Used only to log initialization failures and to start loading.
     */
    public MediationAdapter adapter;

    @Override
    public final synchronized void onInitFailed(AdObject ad, int i) {
        MediationAdapter mediationAdapter = this.adapter;
        if (mediationAdapter != null) {
            String str = ((AdapterHolder) mediationAdapter).config.name;
            int verbosity = AdLogConfig.verbosity;
            ContextualLogger2.log("Fail to initialize adapter " + String.valueOf(str));
        }
    }

    @Override
    public final synchronized void onAdLoad(AdObject ad) {
        MediationAdapter mediationAdapter = this.adapter;
        if (mediationAdapter != null) {
            AdConfig needs = ((AdapterHolder) mediationAdapter).config;
            ViewSettings viewSettings = ((AdapterHolder) mediationAdapter).settings;
            AdLoader adLoader = ((AdapterHolder) mediationAdapter).loader;
            ((AdapterHolder) mediationAdapter).executors.getExecutor().execute(new LoadTask((AdapterHolder) mediationAdapter, adLoader, viewSettings, needs));
        }
    }

    @Override
    public final synchronized void onAdDelegate(AdObject ad) {
        AdDelegate adListener = this.adListener;
        if (adListener != null) {
            adListener.onAdDelegate(ad);
        }
    }

    @Override
    public final synchronized void onAdMetadata(AdObject ad, zzcct metadata) {
        AdDelegate adListener = this.adListener;
        if (adListener != null) {
            Handler handler = ((AdDelegateImpl) adListener).rewardHandler;
            handler.setMetadata(metadata);
        }
    }

    @Override
    public final synchronized void onAdCompleted(AdObject ad) {
        AdDelegate adListener = this.adListener;
        if (adListener != null) {
            Handler handler = ((AdDelegateImpl) adListener).rewardHandler;
            handler.complete();
        }
    }

    @Override
    public final synchronized void onAdShown(AdObject ad) {
        AdDelegate adListener = this.adListener;
        if (adListener != null) {
            Renderer renderer = ((AdDelegateImpl) adListener).renderer;
            renderer.show();
        }
    }

    @Override
    public final synchronized void onAdFailedToShow(AdObject ad, int i) {
        AdCallback callback = this.callback;
        if (callback != null) {
            callback.onShowFailed(i);
        }
    }

    @Override
    public final synchronized void onAdClosed(AdObject ad) {
        AdDelegate adListener = this.adListener;
        if (adListener != null) {
            Renderer renderer = ((AdDelegateImpl) adListener).renderer;
            renderer.close();
        }
    }

    @Override
    public final synchronized void onAdDismissed(AdObject ad) {
        AdCallback callback = this.callback;
        if (callback != null) {
            callback.onDismissed();
        }
    }

    @Override
    public final synchronized void onAdLeftApp(AdObject ad) {
        AdDelegate adListener = this.adListener;
        if (adListener != null) {
            LeaveApp leaveApp = ((AdDelegateImpl) adListener).leaveApp;
            leaveApp.onLeftApp();
        }
    }

    @Override
    public final synchronized void onAdStopped(AdObject ad) {
        AdDelegate adListener = this.adListener;
        if (adListener != null) {
            Stopper stopper = ((AdDelegateImpl) adListener).stopper;
            stopper.stop();
        }
    }

    @Override
    public final synchronized void onAdReset(AdObject ad) {
        AdDelegate adListener = this.adListener;
        if (adListener != null) {
            Handler handler = ((AdDelegateImpl) adListener).rewardHandler;
            handler.setMetadata(null);
        }
    }

    @Override
    public final synchronized void setCallback(AdCallback adCallback) {
        this.callback = adCallback;
    }

    public final synchronized void setAdListener(AdDelegate adDelegate) {
        this.adListener = adDelegate;
    }

    public final synchronized void setAdapter(MediationAdapter mediationAdapter) {
        this.adapter = mediationAdapter;
    }
}
