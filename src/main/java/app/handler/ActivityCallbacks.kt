/*
 * Declares the onCoreInit callback, which CoreYoutubeActivity implements with an empty body.
 */
package app.handler

interface ActivityCallbacks {
    fun onCoreInit()
}
