/*
 * Builds the request body for a text query from the filter dialog's state. Gson writes each
 * property under its SerializedName key. createRequest turns the dialog's sort flags into one
 * sortBy value and one direction, turns the CEFR and difficulty flags into lists, and wraps the
 * optional progress status.
 */
package app.filter

import com.google.gson.annotations.SerializedName
import content.ReviewStatus
import app.difficulty.Difficulty
import app.sort.SortBy
import app.sort.SortDirection
import com.midalia.core.mvvm.model.data.cefr.CoreCefr

data class TextFilterRequestData(
    @field:SerializedName("sortBy") val sortBy: String,
    @field:SerializedName("sortDirection") val sortDirection: String,
    @field:SerializedName("cefrLevel") val cefrLevel: List<CoreCefr>?,
    @field:SerializedName("progressStatuses") val progressStatuses: List<ReviewStatus>?,
    @field:SerializedName("bookFrequency") val bookFrequency: List<Difficulty>?

) {
    /** The cefr levels and frequency ranges under the names LessonPageFunction reads. */
    val cefrLevels get() = cefrLevel
    val bookFrequencyRanges get() = bookFrequency

    /**
     * Because the companion is named, callers can write TextFilterRequestData.createRequest.
     */
    companion object TextFilterRequestFactory {

        fun createRequest(filterDialogData: TextFilterDialogData, progressStatus: ReviewStatus?): TextFilterRequestData {
            // The flags are tested in a fixed order, and the first true one wins. If none is set,
            // the result is Frequency. For example, only alphabetDesc set gives Alphabet.
            val sortBy = when {
                filterDialogData.updatedAtDesc -> SortBy.UpdatedAt
                filterDialogData.updatedAtAsc -> SortBy.UpdatedAt
                filterDialogData.alphabetAsc -> SortBy.Alphabet
                filterDialogData.alphabetDesc -> SortBy.Alphabet
                filterDialogData.frequencyDesc -> SortBy.Frequency
                filterDialogData.frequencyAsc -> SortBy.Frequency
                filterDialogData.bookFrequencyDesc -> SortBy.BookFrequency
                filterDialogData.bookFrequencyAsc -> SortBy.BookFrequency
                else -> SortBy.Frequency
            }.value

            // This must keep the same order as the sortBy block so each pair matches. If
            // updatedAtAsc and frequencyDesc are both true, both blocks stop at updatedAt, giving
            // UpdatedAt with Asc, and with no flags set the result is Desc.
            val sortDirection = when {
                filterDialogData.updatedAtDesc -> SortDirection.Desc
                filterDialogData.updatedAtAsc -> SortDirection.Asc
                filterDialogData.alphabetAsc -> SortDirection.Asc
                filterDialogData.alphabetDesc -> SortDirection.Desc
                filterDialogData.frequencyDesc -> SortDirection.Desc
                filterDialogData.frequencyAsc -> SortDirection.Asc
                filterDialogData.bookFrequencyDesc -> SortDirection.Desc
                filterDialogData.bookFrequencyAsc -> SortDirection.Asc
                else -> SortDirection.Desc
            }.value

            // allCefrLevels overrides the single flags. Otherwise only the checked levels are
            // added, and with none checked the list is empty rather than null.
            val cefrLevel = if (filterDialogData.allCefrLevels) listOf(CoreCefr.A1, CoreCefr.A2, CoreCefr.B1, CoreCefr.B2, CoreCefr.C1, CoreCefr.C2) else ArrayList<CoreCefr>().apply {
                if (filterDialogData.cefrA1) add(CoreCefr.A1)
                if (filterDialogData.cefrA2) add(CoreCefr.A2)
                if (filterDialogData.cefrB1) add(CoreCefr.B1)
                if (filterDialogData.cefrB2) add(CoreCefr.B2)
                if (filterDialogData.cefrC1) add(CoreCefr.C1)
                if (filterDialogData.cefrC2) add(CoreCefr.C2)
            }

            // When difficulty is disabled the value is null, which differs from the empty list
            // sent when it is enabled but nothing is ticked.
            val bookFrequency = if (filterDialogData.difficultyEnabled) {
                if (filterDialogData.allDifficulties) {
                    listOf(Difficulty.Low, Difficulty.Medium, Difficulty.High)
                } else {
                    ArrayList<Difficulty>().apply {
                        if (filterDialogData.low) add(Difficulty.Low)
                        if (filterDialogData.medium) add(Difficulty.Medium)
                        if (filterDialogData.high) add(Difficulty.High)
                    }
                }
            } else {
                null
            }
            // A single progress status becomes a one-element list; with no status it is null.
            return TextFilterRequestData(sortBy, sortDirection, cefrLevel, progressStatus?.let { listOf(it) }, bookFrequency)
        }
    }
}
