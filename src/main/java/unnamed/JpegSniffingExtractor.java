/*
 * Extractor that defers to one of two inner extractors, a FallbackSniffer or a JPEG
 * SignatureSniffer, sniffing with the fallback first. A seek or output that arrives before the
 * choice is held in fields and handed to the chosen delegate on the first p call. Later calls go
 * straight to that delegate.
 */
package unnamed;

import android.util.Pair;

public final class JpegSniffingExtractor implements xg9 {
  public final xg9 jpegSniffer = new SignatureSniffer(0xFFD8, 2, "image/jpeg");
  public final xg9 fallbackSniffer = new FallbackSniffer();
  public xg9 delegate;
  public ch9 output;
  public Pair<Long, Long> pendingSeek;

  public JpegSniffingExtractor(int ignored) {}

  @Override
  public final void e() {}

  @Override
  public final void n(long position, long timeUs) {
    if (delegate != null) {
      delegate.n(position, timeUs);
    } else {
      pendingSeek = Pair.create(position, timeUs);
    }
  }
  
  @Override
  public final boolean o(zg9 input) {
    if (this.fallbackSniffer.o(input)) {
      return true;
    }
    input.k();
    return jpegSniffer.o(input);
  }
  
  @Override
  public final int p(zg9 input, fj9 holder) {
    if (delegate == null) {
      delegate = fallbackSniffer.o(input) ? fallbackSniffer : jpegSniffer;
      input.k();
      if (pendingSeek != null) {
        delegate.n(pendingSeek.first, pendingSeek.second);
        pendingSeek = null;
      }
      // Output is forwarded only here, so a q call made after the delegate is chosen never reaches
      // it.
      delegate.q(output);
    }
    return delegate.p(input, holder);
  }

  @Override
  public final void q(ch9 output) {
    this.output = output;
  }
}
