package app.filter

import content.ContentType

/** The request builder's name for the text filter's selections. */
typealias TextFilterDialogData = FilterSource

/**
 * The text filter's selections: CEFR levels (or all), whether the book-frequency filter applies and
 * its levels (or all), the one sorting of eight, and which sorting pairs the dialog shows. FilterViewModel
 * reads them as flag1..flag24 and the request builder under its own names.
 */
data class FilterSource(
    val cefrAllSelected: Boolean,
    val a1Selected: Boolean,
    val a2Selected: Boolean,
    val b1Selected: Boolean,
    val b2Selected: Boolean,
    val c1Selected: Boolean,
    val c2Selected: Boolean,
    val difficultyAllSelected: Boolean,
    val difficultyAll: Boolean,
    val highDifficulty: Boolean,
    val mediumDifficulty: Boolean,
    val lowDifficulty: Boolean,
    val sortOption1: Boolean,
    val sortOption2: Boolean,
    val sortOption3: Boolean,
    val sortOption4: Boolean,
    val sortOption5: Boolean,
    val sortOption6: Boolean,
    val sortOption7: Boolean,
    val sortOption8: Boolean,
    val sortAllSelected: Boolean,
    val sourceAllSelected: Boolean,
    val levelAllSelected: Boolean,
    val typeAllSelected: Boolean
) {
    val flag1 get() = cefrAllSelected
    val flag2 get() = a1Selected
    val flag3 get() = a2Selected
    val flag4 get() = b1Selected
    val flag5 get() = b2Selected
    val flag6 get() = c1Selected
    val flag7 get() = c2Selected
    val flag8 get() = difficultyAllSelected
    val flag9 get() = difficultyAll
    val flag10 get() = highDifficulty
    val flag11 get() = mediumDifficulty
    val flag12 get() = lowDifficulty
    val flag13 get() = sortOption1
    val flag14 get() = sortOption2
    val flag15 get() = sortOption3
    val flag16 get() = sortOption4
    val flag17 get() = sortOption5
    val flag18 get() = sortOption6
    val flag19 get() = sortOption7
    val flag20 get() = sortOption8
    val flag21 get() = sortAllSelected
    val flag22 get() = sourceAllSelected
    val flag23 get() = levelAllSelected
    val flag24 get() = typeAllSelected

    val allCefrLevels get() = cefrAllSelected
    val cefrA1 get() = a1Selected
    val cefrA2 get() = a2Selected
    val cefrB1 get() = b1Selected
    val cefrB2 get() = b2Selected
    val cefrC1 get() = c1Selected
    val cefrC2 get() = c2Selected
    val difficultyEnabled get() = difficultyAllSelected
    val allDifficulties get() = difficultyAll
    val high get() = highDifficulty
    val medium get() = mediumDifficulty
    val low get() = lowDifficulty
    val updatedAtDesc get() = sortOption1
    val updatedAtAsc get() = sortOption2
    val alphabetAsc get() = sortOption3
    val alphabetDesc get() = sortOption4
    val frequencyDesc get() = sortOption5
    val frequencyAsc get() = sortOption6
    val bookFrequencyDesc get() = sortOption7
    val bookFrequencyAsc get() = sortOption8

    companion object {
        /**
         * A category's starting filter: every CEFR level and book frequency. Books made from a
         * movie, video, scenario, exam or import have a book frequency, so they filter and sort by
         * it, most frequent first; the user's own books sort newest first.
         */
        fun create(type: ContentType): FilterSource {
            val fromSource = type != ContentType.UserDefault && type != ContentType.UserCustomized && type != ContentType.Unknown
            return FilterSource(
                true, false, false, false, false, false, false,
                fromSource, true, false, false, false,
                !fromSource, false, false, false, false, false, fromSource, false,
                true, true, true, fromSource
            )
        }
    }
}

/** The text list's name for a category's starting filter. */
object FilterMapper {
    fun map(type: ContentType) = FilterSource.create(type)
}
