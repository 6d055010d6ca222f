/*
 * Player control callbacks, from play and pause to seek and dismiss, none taking arguments.
 */
package app.base

interface PlayerCallback {
    fun onPlay()
    fun onPause()
    fun onStop()
    fun onNext()
    fun onPrevious()
    fun onDismiss()
    fun onSeek()
}
