/*
 * Handles a mediation load error in two steps. It first logs the wrapped adapter's class name
 * together with the error's code, message and domain. It then hands the error's cause, code and
 * message to the stored AdListener.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

/**
 * An {@link AdLoadListener} to be used with mediation adapters.
 */
public final class MediationLoadErrorListener implements AdLoadListener {

  public final AdListener adListener;
  public final MediationAdapter adapter;

  public MediationLoadErrorListener(MediationAdapter adapter, AdListener adListener) {
    this.adListener = adListener;
    // The adapter must not be null, because onLoadError dereferences it. adListener is stored
    // without a check.
    this.adapter = Objects.requireNonNull(adapter);
  }

  @Override
  public final void onLoadError(AdError error) {
    try {
      if (false) {
        throw (RemoteException) null;
      }
      String className = adapter.getWrappedAdapter().getClass().getCanonicalName();
      int errorCode = error.getCode();
      String errorMessage = error.getMessage();
      String errorDomain = error.getDomain();

      // The StringBuilder capacity is only a size hint, summed from the lengths of the pieces and
      // the literal texts.
      Logger.info(
          new StringBuilder(
                  41 + String.valueOf(className).length() + String.valueOf(errorCode).length() + 17 + String.valueOf(errorMessage).length() + 16 + String.valueOf(errorDomain).length())
              .append(className).append("failed to load mediation ad: ErrorCode = ").append(errorCode).append(". ErrorMessage = ").append(errorMessage).append(". ErrorDomain = ").append(errorDomain)
              .toString());
      adListener.setCause(error.getCause());
      adListener.onAdFailedToLoad(error.getCode(), error.getMessage());
      adListener.onAdError(error.getCode());
    } catch (RemoteException e) {
      // Logged with an empty message. Any listener calls after the one that threw are skipped.
      Logger.error("", e);
    }
  }
}
