package app.sort

/**
 * The field a list is sorted by; value is the name the API takes.
 */
enum class SortBy(val value: String) {
    UpdatedAt("updatedAt"),
    InquiredAt("inquiredAt"),
    Alphabet("alphabet"),
    Frequency("frequency"),
    BookFrequency("bookFrequency")
}
