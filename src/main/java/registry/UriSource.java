/*
 * Gives callers a primary and a secondary Uri.
 */
package registry;

import android.net.Uri;

public interface UriSource {

  public Uri getPrimaryUri();

  public Uri getSecondaryUri();
}
