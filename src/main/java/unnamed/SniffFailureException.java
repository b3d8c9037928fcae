/*
 * Copies the failure list into an ImmutableList at construction. When that list is not empty,
 * getMessage appends it to the base message after a "sniff failures:" line.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

/** Exception that carries the sniff failures collected for an input. */
public final class SniffFailureException extends ExtractionException {

  /** The collected sniff failures. */
  public final ImmutableList sniffFailures;

  public SniffFailureException(String message, Uri uri, List sniffFailures) {
    super(message, null, false, 1);
    this.sniffFailures = ImmutableList.copyOf(sniffFailures);
  }

  @Override
  public final String getMessage() {
    // With no failures, the base message is returned unchanged.
    if (sniffFailures.isEmpty()) {
      return super.getMessage();
    }
    String superMessage = super.getMessage();
    String valueOf = String.valueOf(sniffFailures);
    // The 17 added to the capacity is the length of the separator text, newline included; the
    // capacity is only a sizing hint.
    return new StringBuilder(superMessage.length() + 17 + valueOf.length())
        .append(superMessage)
        .append("\nsniff failures: ")
        .append(valueOf)
        .toString();
  }
}
