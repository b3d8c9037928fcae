/*
 * Handles an analytics gmsg by reading eventName and eventId from the message map and passing the
 * id to the event logger through one of three logging calls, but only when logging is enabled for
 * the context; a name matching no case produces a warning.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class AnalyticsEventHandler implements GmsgHandler {

  public final Context context;
  public final Map listeners;

  public AnalyticsEventHandler(Context context, Map map) {
    this.context = context;
    this.listeners = map;
  }

  @Override
  public final void handleEvent(Object obj, Map map) {
    ScionEventLogger logger = ErrorReporter.getEventLogger();
    Context context = this.context;
    if (logger.isEnabled(context)) {
      String str = (String) map.get("eventName");
      String str2 = (String) map.get("eventId");
      // The hash narrows the name to one case, and the equals check inside that case confirms it;
      // a hash match with a different name breaks out to the warning.
      switch (str.hashCode()) {
        case 94399:
          if (str.equals("")) {
            ErrorReporter.getEventLogger().logEvent(context, str2);
            return;
          }
          break;
        case 94401:
          if (str.equals("")) {
            ErrorReporter.getEventLogger().logEventWithParams(context, str2, (Map) this.listeners.get(""));
            return;
          }
          break;
        case 94407:
          if (str.equals("")) {
            ErrorReporter.getEventLogger().logEventWithExtras(context, str2, (Map) this.listeners.get(""));
            return;
          }
          break;
      }
      int level = LogSettings.level;
      AdsLogger.warn("logScionEvent gmsg contained unsupported eventName");
    }
  }
}
