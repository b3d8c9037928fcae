package unnamed;

public abstract class RequestExtensionsKt {
  /**
   * Retrieve the context associated with this request
   */
  public static final RequestContext getRequestContext(RequestScope $this$requestContext) {
    // A null receiver throws NullPointerException here.
    return $this$requestContext.getContext();
  }
}
