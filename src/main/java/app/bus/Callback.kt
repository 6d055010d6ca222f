/*
 * Single-method callback whose onEvent takes no arguments and returns nothing.
 */
package app.bus

interface Callback {
    fun onEvent()
}
