/*
 * Declares the app's config and intent-to-link resolution, and hands out the implementation that
 * the service locator has registered.
 */
package registry;

import android.content.Intent;

import async.StateHolder;

import locator.ServiceLocator;

public abstract class AppRegistry {

  public abstract config.AppConfig getConfig();

  public abstract StateHolder<LinkData> resolveIntent(Intent intent);

  public static AppRegistry getInstance() {
    // Both blocks lock the same class monitor, which is re-entrant, so the nested lock does not
    // block itself.
    synchronized (AppRegistry.class) {
      ServiceLocator locator = ServiceLocator.getInstance();
      synchronized (AppRegistry.class) {
        AppRegistry instance;
        instance = locator.get(AppRegistry.class);
        return instance;
      }
    }
  }
}
