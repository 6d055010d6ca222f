/*
 * Splits the span 0 to 1 into three bands, each a lower and upper bound pair.
 */
package app.difficulty

enum class Difficulty(val value: List<Float>) {
    High(listOf(0.66f, 1.0f)),
    Medium(listOf(0.33f, 0.659999985f)),
    Low(listOf(0.0f, 0.329999985f))
}
