/*
 * Assembles one SessionData from eleven suppliers, one per constructor argument. create and the
 * constructor take the suppliers in the same positions. get() reads them in that order, first to
 * eleventh, and passes the eleven results to the SessionData constructor in the same order. Six of
 * the suppliers are cast to concrete factory types and asked through provide(); the other five are
 * read through the generic get().
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class DependencyFactory implements ExecutorProvider {
    /**
     * Each field is public and final and holds the supplier for the matching SessionData argument,
     * set once in the constructor.
     */
    public final ExecutorSupplier firstProvider;
    public final ExecutorSupplier secondProvider;
    public final ExecutorSupplier thirdProvider;
    public final ExecutorSupplier fourthProvider;
    public final ExecutorSupplier fifthProvider;
    public final ExecutorSupplier sixthProvider;
    public final ExecutorSupplier seventhProvider;
    public final ExecutorSupplier eighthProvider;
    public final ExecutorSupplier ninthProvider;
    public final ExecutorSupplier tenthProvider;
    public final ExecutorSupplier eleventhProvider;

    public DependencyFactory(ExecutorSupplier firstProvider, ExecutorSupplier secondProvider, ExecutorSupplier thirdProvider, ExecutorSupplier fourthProvider, ExecutorSupplier fifthProvider, ExecutorSupplier sixthProvider, ExecutorSupplier seventhProvider, ExecutorSupplier eighthProvider, ExecutorSupplier ninthProvider, ExecutorSupplier tenthProvider, ExecutorSupplier eleventhProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
        this.eleventhProvider = eleventhProvider;
    }

    /**
     * Passes its arguments straight to the constructor in order, so the parameter names here only
     * label positions: exposureTimingSupplier becomes firstProvider and placementConfigSupplier
     * becomes eleventhProvider.
     */
    public static DependencyFactory create(ExecutorSupplier exposureTimingSupplier, ExecutorSupplier audioTimingSupplier, ExecutorSupplier displayResourceSupplier, ExecutorSupplier errorHandlerSupplier, ExecutorSupplier actionHandlerSupplier, ExecutorSupplier viewResourceSupplier, ExecutorSupplier viewConfigSupplier, ExecutorSupplier contextSupplier, ExecutorSupplier presentationSettingsSupplier, ExecutorSupplier versionSupplier, ExecutorSupplier placementConfigSupplier) {
        return new DependencyFactory(exposureTimingSupplier, audioTimingSupplier, displayResourceSupplier, errorHandlerSupplier, actionHandlerSupplier, viewResourceSupplier, viewConfigSupplier, contextSupplier, presentationSettingsSupplier, versionSupplier, placementConfigSupplier);
    }

    /**
     * Builds a new SessionData on every call and asks each supplier once. A supplier at positions
     * one to three or nine to eleven that is not the expected factory type fails its cast with
     * ClassCastException before any SessionData is made.
     */
    @Override
    public final Object get() {
        ExposureTiming exposureTiming = ((ExposureTimingFactory) this.firstProvider).provide();
        AudioTiming audioTiming = ((AudioTimingFactory) this.secondProvider).provide();
        DisplayResource displayResource = ((DisplayResourceFactory) this.thirdProvider).provide();
        // Positions four to eight go through get(), and the result is then cast to the needed
        // type.
        ErrorHandler errorHandler = (ErrorHandler) this.fourthProvider.get();
        ActionHandler actionHandler = (ActionHandler) this.fifthProvider.get();
        ViewResource viewResource = (ViewResource) this.sixthProvider.get();
        ViewConfig viewConfig = (ViewConfig) this.seventhProvider.get();
        Context context = (Context) this.eighthProvider.get();
        ViewSettings viewSettings = ((ViewSettingsFactory) this.ninthProvider).provide();
        VersionInfoParcel versionInfo = ((VersionInfoFactory) this.tenthProvider).provide();
        RequestInfo requestInfo = ((RequestInfoFactory) this.eleventhProvider).provide();
        return new SessionData(exposureTiming, audioTiming, displayResource, errorHandler, actionHandler, viewResource, viewConfig, context, viewSettings, versionInfo, requestInfo);
    }
}
