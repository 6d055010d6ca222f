/*
 * A single callback carrying a width and a height.
 */
package app.base

interface SizeChangeListener {
    fun onSizeChanged(width: Int, height: Int)
}
