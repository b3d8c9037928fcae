/*
 * Fetches an optional id on a background executor and wraps it in an IdResult. The id is read only
 * when the enabled setting is on and the request's looked-up key appears in one of two
 * comma-separated lists from settings. Otherwise the IdResult holds null.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public final class OptionalIdFetcher implements AsyncSupplier {

  public final RequestInfo requestInfo;
  public final BackgroundExecutor executor;

  /**
   * The idProvider argument is not stored; the id is read through the static IdProvider.getId().
   */
  public OptionalIdFetcher(BackgroundExecutor executor, RequestInfo requestInfo, IdProvider idProvider) {
    this.executor = executor;
    this.requestInfo = requestInfo;
  }

  @Override
  public final ListenableFuture fetch() {

    Callable<IdResult> callable = new Callable<IdResult>() {
      @Override
      public IdResult call() throws Exception {

        boolean idEnabled = ((Boolean) SettingsManager.getInstance().get(ConfigKeys.optionalIdEnabled)).booleanValue();
        String enabledId = null;

        // The id is only attached when the request's key is on the configured list.
        if(idEnabled) {

          String enabledListUrl = EventLogger.formatKey(requestInfo.adRequest);

          // The list is split on bare commas, so entries must not carry spaces: "a, b" yields "a"
          // and " b", and " b" would not match "b".
          List<String> enabledList = ((Boolean) SettingsManager.getInstance().get(ConfigKeys.useAlternateIdList)).booleanValue() ?
              Arrays.asList( ((String) SettingsManager.getInstance().get(ConfigKeys.alternateIdList)).split(",") )
              : Arrays.asList( ((String) SettingsManager.getInstance().get(ConfigKeys.defaultIdList)).split(",") );

          if( enabledList.contains( EventLogger.lookupKey(enabledListUrl) ) ) {
            enabledId = IdProvider.getId();
          }
        }

        return new IdResult(enabledId);
      }
    };

    return executor.submit(callable);
  }

  @Override
  public final int getSourceType() {
    return 5;
  }

}
