/*
 * The no-argument form returns the array from UriProcessors.access$6300. The Uri and headers form
 * ignores both arguments and delegates to UriProcessorFactoryDefaults with this factory.
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class DefaultUriProcessorFactory implements UriProcessorFactory {
  @Override
  public final UriProcessor[] createProcessors() {
    return UriProcessors.access$6300();
  }

  @Override
  public UriProcessor[] createProcessors(Uri uri, Map headers) {
    return UriProcessorFactoryDefaults.createProcessors(this);
  }
}
