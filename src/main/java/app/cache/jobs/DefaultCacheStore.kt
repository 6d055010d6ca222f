/*
 * Concrete NetworkCacheRepository built from the application, adding no members of its own.
 */
package app.cache.jobs

import app.base.CoreApplication
import app.cache2.NetworkCacheRepository

class DefaultCacheStore(application: CoreApplication) : NetworkCacheRepository(application)
