/*
 * Fronts a SignalCollector taken from collectorProvider on every call. Most methods forward
 * straight to it, while generateSignal sequences prefetching and initialization before the
 * collector builds the signal. With useFirstSource set, the prefetch runs first with its failure
 * replaced by PrefetchErrorFallback, then initialization, then generation. Otherwise
 * initialization runs first with InitErrorFallback, then generation, and once generation completes
 * the prefetcher is refreshed with delay. Each provider is read when its step runs, not at
 * construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * {@link SignalSource} that delegates to a {@link SignalCollector}. The main
 * signal is produced after prefetching and initialization have run, in an
 * order chosen by {@code useFirstSource}.
 */
public final class SignalGenerator implements SignalSource {

    public final InstanceProvider prefetcherProvider;
    public final InstanceProvider collectorProvider;
    public final InstanceProvider initializerProvider;
    public final boolean useFirstSource;
    /**
     * The delay is used only by the refresh in the path where useFirstSource is false.
     */
    public final long delay;

    public SignalGenerator(InstanceProvider prefetcherProvider,
                           InstanceProvider collectorProvider,
                           InstanceProvider initializerProvider,
                           boolean useFirstSource,
                           long delay) {
        this.prefetcherProvider  = prefetcherProvider;
        this.collectorProvider   = collectorProvider;
        this.initializerProvider = initializerProvider;
        this.useFirstSource      = useFirstSource;
        this.delay               = delay;
    }

    @Override
    public final String getSignalString() {
        // The collector is fetched fresh from the provider each time, so this class holds no
        // collector reference of its own.
        final SignalCollector signaler = (SignalCollector) this.collectorProvider.get();
        return signaler.getSignalString();
    }

    @Override
    public final ListenableFuture generateSignal() {
        // In this path, all three steps are chained in order on DefaultExecutor, and each starts
        // only after the previous future completes.
        if (this.useFirstSource) {
            // prefetch (failures recovered), then initialize, then generate
            final ChainableFuture failureFallback = (ChainableFuture) FutureChains.catching(
                ChainableFuture.wrap(((SignalPrefetcher) this.prefetcherProvider.get()).fetch()),
                Throwable.class,
                PrefetchErrorFallback.INSTANCE,
                DefaultExecutor.get()
            );
            // The prefetched value is ignored, since the chain only waits on it. A failing
            // initialize() is not caught here, so it fails the returned future.
            final ChainableFuture second = (ChainableFuture) FutureChains.transformAsync(failureFallback,
                (prefetched -> ((SignalInitializer) this.initializerProvider.get()).initialize()),
                DefaultExecutor.get());
            // A failure in initialization or generation propagates to the caller. Only a prefetch
            // failure is absorbed by the fallback above.
            return (ChainableFuture) FutureChains.transformAsync(second,
                (initialized -> ((SignalCollector) this.collectorProvider.get()).generateSignal()),
                DefaultExecutor.get());
        }
        // initialize (failures recovered), then generate; refresh the prefetch when done
        final ChainableFuture failureFallback = (ChainableFuture) FutureChains.catching(
            ChainableFuture.wrap(((SignalInitializer) this.initializerProvider.get()).initialize()),
            Throwable.class,
            InitErrorFallback.INSTANCE,
            DefaultExecutor.get()
        );
        // Generation starts only after initialization completes or its failure has been replaced
        // by InitErrorFallback.
        final ListenableFuture main = (ChainableFuture) FutureChains.transformAsync(failureFallback,
            (initialized -> ((SignalCollector) this.collectorProvider.get()).generateSignal()),
            DefaultExecutor.get());
        // The listener runs whether main succeeds, fails or is cancelled, so a refresh with delay
        // follows every completion in this path.
        main.addListener(() -> ((SignalPrefetcher) this.prefetcherProvider.get()).refresh(this.delay), DefaultExecutor.get());
        return main;
    }

    @Override
    public final ListenableFuture generateSignalForView(Context context, String str,
                                                        View view, Activity activity) {
        final SignalCollector signaler = (SignalCollector) this.collectorProvider.get();
        // The caller's string argument is not forwarded; null is passed in its place.
        return signaler.generateSignalForView(context, null, view, activity);
    }

    @Override
    public final ListenableFuture generateSignalForContext(Context context) {
        final SignalCollector signaler = (SignalCollector) this.collectorProvider.get();
        return signaler.generateSignalForContext(context);
    }

    @Override
    public final ListenableFuture generateClickSignal(Context context, String str,
                                                      View view, Activity activity) {
        final SignalCollector signaler = (SignalCollector) this.collectorProvider.get();
        // The string is forwarded, but the activity argument is replaced with null.
        return signaler.generateClickSignal(context, str, view, null);
    }

    @Override
    public final int getSignalType() {
        final SignalCollector signaler = (SignalCollector) this.collectorProvider.get();
        return signaler.getSignalType();
    }

    @Override
    public final void processInputEvent(InputEvent ev) {
        final SignalCollector signaler = (SignalCollector) this.collectorProvider.get();
        signaler.processInputEvent(ev);
    }
}
