/*
 * A single action with no arguments and no result, run through execute.
 */
package youtube

interface Callback {
    fun execute()
}
