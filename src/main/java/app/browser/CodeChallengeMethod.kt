/*
 * Two enum constants, S256 and PLAIN, with no further members or behavior.
 */
package app.browser

enum class CodeChallengeMethod {
    S256, PLAIN
}
