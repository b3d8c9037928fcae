/*
 * Turns any state-change notification into a call to the target's perform method, discarding all
 * four reported values.
 */
package unnamed;

public final class ActionForwarder implements StateListener {

  public final ActionTarget target;

  public ActionForwarder(ActionTarget actionTarget) {
    this.target = actionTarget;
  }

  @Override
  public final void onStateChanged(boolean z, int i, String str, String str2) {
    this.target.perform();
  }
}
