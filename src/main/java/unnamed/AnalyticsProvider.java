/*
 * Provider that ignores its module and returns the shared event logger from ErrorReporter on every
 * get call.
 */
package unnamed;

public final class AnalyticsProvider implements ExecutorProvider {
  public AnalyticsProvider(AdsModule module) {}

  public static AnalyticsProvider create(AdsModule module) {
    return new AnalyticsProvider(module);
  }

  @Override
  public final Object get() {
    return ErrorReporter.getEventLogger();
  }
}
