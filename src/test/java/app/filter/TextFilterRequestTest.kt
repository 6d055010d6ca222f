/*
 * Checks how TextFilterRequestData.createRequest combines a FilterMapper starting state with an
 * optional review status into the request fields. It covers the defaults each book category starts
 * with, then a state whose "all" flags are turned off so that only the chosen flags count.
 */
package app.filter

import app.difficulty.Difficulty
import com.midalia.core.mvvm.model.data.cefr.CoreCefr
import content.ContentType
import content.ReviewStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The filter a book page sends with its text list: the book category's starting filter, then the dialog's choices. */
class TextFilterRequestTest {
    @Test
    fun startingFilterFollowsTheBookCategory() {
        // A movie category sorts by bookFrequency descending, keeps every CEFR level and all three
        // difficulties, and turns the InProgress status into a one-item progress list.
        val movie = TextFilterRequestData.createRequest(FilterMapper.map(ContentType.Movie), ReviewStatus.InProgress)
        assertEquals("bookFrequency", movie.sortBy)
        assertEquals("desc", movie.sortDirection)
        assertEquals(CoreCefr.values().toList(), movie.cefrLevel)
        assertEquals(listOf(Difficulty.Low, Difficulty.Medium, Difficulty.High), movie.bookFrequency)
        assertEquals(listOf(ReviewStatus.InProgress), movie.progressStatuses)

        // The user's default book sorts by updatedAt, and a null status leaves progressStatuses
        // null, so the request sends no frequency or status filter.
        val own = TextFilterRequestData.createRequest(FilterMapper.map(ContentType.UserDefault), null)
        assertEquals("updatedAt", own.sortBy)
        assertEquals("desc", own.sortDirection)
        assertNull(own.bookFrequency)
        assertNull(own.progressStatuses)
    }

    @Test
    fun chosenLevelsFrequenciesAndSortingNarrowTheRequest() {
        // With cefrAllSelected and difficultyAll off, only B1, C2 and Low are sent; sortOption4
        // replaces sortOption7 and gives "alphabet", still descending.
        val chosen = FilterMapper.map(ContentType.Video).copy(
            cefrAllSelected = false, b1Selected = true, c2Selected = true,
            difficultyAll = false, lowDifficulty = true,
            sortOption7 = false, sortOption4 = true
        )
        val request = TextFilterRequestData.createRequest(chosen, null)
        assertEquals(listOf(CoreCefr.B1, CoreCefr.C2), request.cefrLevel)
        assertEquals(listOf(Difficulty.Low), request.bookFrequency)
        assertEquals("alphabet", request.sortBy)
        assertEquals("desc", request.sortDirection)
    }
}
