/*
 * Binder-style callback interface for full-screen ad events: click, dismissal, impression, shown,
 * and failure to show with an error.
 */
package unnamed;

import android.os.IInterface;

public interface FullScreenContentListener extends IInterface
{
    void onAdClicked();
    
    void onAdDismissed();
    
    void onAdImpression();
    
    void onAdShown();
    
    void onAdFailedToShow(final com.google.android.gms.ads.internal.client.zze error);
}
