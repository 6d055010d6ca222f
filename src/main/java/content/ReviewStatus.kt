/*
 * Lists the stages of review, each with its string value.
 */
package content

enum class ReviewStatus(val value: String) {
    ToBeReviewed("toBeReviewed"),
    InProgress("inProgress"),
    Acquired("acquired")
}
