/*
 * Binder-style interface (it extends IInterface) for configuring and running an ad loader. It has
 * setters for native and view options, setters for a range of listeners and callbacks, and a
 * version query. initializeAdLoader takes a loader callback together with a zzr value. loadAd
 * starts a request for a string id and reports through a result callback and a session callback.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbst;

public interface AdManagerService extends IInterface
{
    void setNativeAdOptions(final zzbmk options);
    
    void setAdListener(final AdEventsCallback listener);
    
    void setAppEventListener(final AppEventCallback listener);
    
    AdVersionInfo getVersionInfo();
    
    void setAdManagerAdViewOptions(final AdManagerAdViewOptions options);
    
    void setOnCustomTemplateListener(final CustomTemplateCallback listener);
    
    void setRewardedAdCallback(final RewardedCallback callback);
    
    void setOnNativeAdLoadedListener(final zzbst listener);
    
    void setAdMetadataListener(final AdMetadataCallback listener);
    
    void setPublisherAdViewOptions(final PublisherAdViewOptions options);
    
    void setOnPaidEventListener(final PaidEventCallback listener);
    
    void initializeAdLoader(final AdLoaderCallback callback, final zzr size);
    
    void loadAd(final String id, final AidlResultCallback resultCallback, final ISessionCallback sessionCallback);
}
