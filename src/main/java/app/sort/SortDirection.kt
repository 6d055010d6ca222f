package app.sort

/**
 * Sort order; value is the name the API takes.
 */
enum class SortDirection(val value: String) {
    Asc("asc"),
    Desc("desc")
}
