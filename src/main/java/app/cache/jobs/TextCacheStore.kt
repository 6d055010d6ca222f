/*
 * A MediaCache subclass built from the application, with no members of its own.
 */
package app.cache.jobs

import app.base.CoreApplication
import app.mediacache.MediaCache

class TextCacheStore(application: CoreApplication) : MediaCache(application)
