/*
 * Holds the filter dialog's state: one FilterSource per content type, twenty-four boolean flags,
 * and MutableLiveData selections for CEFR level, difficulty, sort order and several "all" toggles.
 * The change handlers toggle one selection and then normalise its group: when every specific
 * option ends up on, or null is passed, the group falls back to its "all" selection with the
 * specifics cleared, and otherwise the "all" selection is switched off. Sorting is single-choice,
 * resetting all eight options before setting one. Every write goes through setValue, which sets
 * the value synchronously, so each handler reads back its own writes right away.
 */
package app.viewmodel4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import content.ContentType
import app.difficulty.Difficulty
import app.filter.FilterSource
import app.base.BaseViewModel
import com.midalia.core.mvvm.model.data.cefr.CoreCefr

class FilterViewModel : BaseViewModel() {
    /**
     * A var, so it can be replaced; matchesCurrentFilters compares against whichever instance is
     * assigned at the moment it runs.
     */
    var userDefaultSource = FilterSource.create(ContentType.UserDefault)
    val movieSource = FilterSource.create(ContentType.Movie)
    val userImportedSource = FilterSource.create(ContentType.UserImported)
    val examSource = FilterSource.create(ContentType.Exam)
    val videoSource = FilterSource.create(ContentType.Video)
    val scenarioSource = FilterSource.create(ContentType.Scenario)
    val userDefaultSettings = FilterSource.create(ContentType.UserDefault)
    val userCustomizedSource = FilterSource.create(ContentType.UserCustomized)
    val unknownSource = FilterSource.create(ContentType.Unknown)
    /**
     * All twenty-four flags start true and are compared one by one with the same-named flags of
     * userDefaultSource.
     */
    var flag1 = true
    var flag2 = true
    var flag3 = true
    var flag4 = true
    var flag5 = true
    var flag6 = true
    var flag7 = true
    var flag8 = true
    var flag9 = true
    var flag10 = true
    var flag11 = true
    var flag12 = true
    var flag13 = true
    var flag14 = true
    var flag15 = true
    var flag16 = true
    var flag17 = true
    var flag18 = true
    var flag19 = true
    var flag20 = true
    var flag21 = true
    var flag22 = true
    var flag23 = true
    var flag24 = true
    /**
     * Initial state: the CEFR "all" selection on with the six levels off, while the difficulty and
     * sort groups start with every selection on.
     */
    val selectFilter15 = MutableLiveData(true)
    val selectFilter13 = MutableLiveData(false)
    val selectFilter14 = MutableLiveData(false)
    val selectFilter3 = MutableLiveData(false)
    val selectFilter4 = MutableLiveData(false)
    val selectFilter5 = MutableLiveData(false)
    val selectFilter6 = MutableLiveData(false)
    val selectFilter7 = MutableLiveData(true)
    val difficultyFilter16 = MutableLiveData(true)
    val selectFilter10 = MutableLiveData(true)
    val selectFilter11 = MutableLiveData(true)
    val selectFilter12 = MutableLiveData(true)
    val selectFilter19 = MutableLiveData(true)
    val selectFilter20 = MutableLiveData(true)
    val selectFilter21 = MutableLiveData(true)
    val selectFilter22 = MutableLiveData(true)
    val selectFilter23 = MutableLiveData(true)
    val selectFilter24 = MutableLiveData(true)
    val selectFilter25 = MutableLiveData(true)
    val selectFilter26 = MutableLiveData(true)
    val selectFilter27 = MutableLiveData(true)
    val selectFilter28 = MutableLiveData(true)
    val selectFilter29 = MutableLiveData(true)
    val selectFilter30 = MutableLiveData(true)
    val loading = MutableLiveData(false)
    // The dialog's names of the selections above.
    val cefrAllSelected get() = selectFilter15
    val a1Selected get() = selectFilter13
    val a2Selected get() = selectFilter14
    val b1Selected get() = selectFilter3
    val b2Selected get() = selectFilter4
    val c1Selected get() = selectFilter5
    val c2Selected get() = selectFilter6
    val difficultyAllSelected get() = selectFilter7
    /**
     * onDifficultyChanged sets this one, not difficultyAllSelected, as the difficulty group's
     * "all" state.
     */
    val difficultyAll get() = difficultyFilter16
    val highDifficulty get() = selectFilter10
    val mediumDifficulty get() = selectFilter11
    val lowDifficulty get() = selectFilter12
    val sortOption1 get() = selectFilter19
    val sortOption2 get() = selectFilter20
    val sortOption3 get() = selectFilter21
    val sortOption4 get() = selectFilter22
    val sortOption5 get() = selectFilter23
    val sortOption6 get() = selectFilter24
    val sortOption7 get() = selectFilter25
    val sortOption8 get() = selectFilter26
    val sortAllSelected get() = selectFilter27
    val sourceAllSelected get() = selectFilter28
    val levelAllSelected get() = selectFilter29
    val typeAllSelected get() = selectFilter30
    /**
     * True only when each of the 24 flags equals its counterpart; the first mismatch returns false
     * without checking the rest.
     */
    fun matchesCurrentFilters(): Boolean {
        if (flag1 != userDefaultSource.flag1) return false
        if (flag2 != userDefaultSource.flag2) return false
        if (flag3 != userDefaultSource.flag3) return false
        if (flag4 != userDefaultSource.flag4) return false
        if (flag5 != userDefaultSource.flag5) return false
        if (flag6 != userDefaultSource.flag6) return false
        if (flag7 != userDefaultSource.flag7) return false
        if (flag8 != userDefaultSource.flag8) return false
        if (flag9 != userDefaultSource.flag9) return false
        if (flag10 != userDefaultSource.flag10) return false
        if (flag11 != userDefaultSource.flag11) return false
        if (flag12 != userDefaultSource.flag12) return false
        if (flag13 != userDefaultSource.flag13) return false
        if (flag14 != userDefaultSource.flag14) return false
        if (flag15 != userDefaultSource.flag15) return false
        if (flag16 != userDefaultSource.flag16) return false
        if (flag17 != userDefaultSource.flag17) return false
        if (flag18 != userDefaultSource.flag18) return false
        if (flag19 != userDefaultSource.flag19) return false
        if (flag20 != userDefaultSource.flag20) return false
        if (flag21 != userDefaultSource.flag21) return false
        if (flag22 != userDefaultSource.flag22) return false
        if (flag23 != userDefaultSource.flag23) return false
        return if (flag24 != userDefaultSource.flag24) false else true
    }

    /**
     * From the start state (High, Medium, Low all on), High turns High off; not all three are on,
     * so difficultyAll becomes false. High again turns it back on; now all three are on, so
     * difficultyAll becomes true and the three are cleared. Null skips the toggle and always
     * resets to that cleared "all" state.
     */
    fun onDifficultyChanged(difficulty: Difficulty?) {
        when (difficulty) {
            Difficulty.High -> setValue(
                selectFilter10,
                !selectFilter10.value!!
            )
            Difficulty.Medium -> setValue(
                selectFilter11,
                !selectFilter11.value!!
            )
            Difficulty.Low -> setValue(
                selectFilter12,
                !selectFilter12.value!!
            )
            else -> {}
        }
        // These reads rely on the three values being non-null; the !! throws if one was ever set
        // to null.
        val booleanValue = selectFilter10.value!!
        val booleanValue2 = selectFilter11.value!!
        val booleanValue3 = selectFilter12.value!!
        // && binds tighter than ||, so this means null or all three on; after any call, the three
        // are therefore never all on together.
        if (difficulty == null || booleanValue && booleanValue2 && booleanValue3) {
            setValue(
                difficultyFilter16,
                true
            )
            setValue(
                selectFilter10,
                false
            )
            setValue(
                selectFilter11,
                false
            )
            setValue(
                selectFilter12,
                false
            )
            return
        }
        setValue(
            difficultyFilter16,
            false
        )
    }

    /**
     * Same pattern as onDifficultyChanged over six levels, with cefrAllSelected as the group's
     * "all". From the start state, A1 turns A1 on and cefrAllSelected off; turning on all six
     * collapses back to cefrAllSelected with the levels cleared.
     */
    fun onCefrChanged(cefr: CoreCefr?) {
        when (cefr) {
            CoreCefr.A1 -> setValue(
                selectFilter13,
                !selectFilter13.value!!
            )
            CoreCefr.A2 -> setValue(
                selectFilter14,
                !selectFilter14.value!!
            )
            CoreCefr.B1 -> setValue(
                selectFilter3,
                !selectFilter3.value!!
            )
            CoreCefr.B2 -> setValue(
                selectFilter4,
                !selectFilter4.value!!
            )
            CoreCefr.C1 -> setValue(
                selectFilter5,
                !selectFilter5.value!!
            )
            CoreCefr.C2 -> setValue(
                selectFilter6,
                !selectFilter6.value!!
            )
            else -> {}
        }
        val booleanValue = selectFilter13.value!!
        val booleanValue2 = selectFilter14.value!!
        val booleanValue3 = selectFilter3.value!!
        val booleanValue4 = selectFilter4.value!!
        val booleanValue5 = selectFilter5.value!!
        val booleanValue6 = selectFilter6.value!!
        // After any call the six levels are never all on at once, since reaching six triggers this
        // reset. Turning the last level off instead leaves all six off with cefrAllSelected false
        // as well.
        if (cefr == null || booleanValue && booleanValue2 && booleanValue3 && booleanValue4 && booleanValue5 && booleanValue6) {
            setValue(
                selectFilter15,
                true
            )
            setValue(
                selectFilter13,
                false
            )
            setValue(
                selectFilter14,
                false
            )
            setValue(
                selectFilter3,
                false
            )
            setValue(
                selectFilter4,
                false
            )
            setValue(
                selectFilter5,
                false
            )
            setValue(
                selectFilter6,
                false
            )
            return
        }
        setValue(
            selectFilter15,
            false
        )
    }

    /**
     * Clears all eight sort options, then turns on the one for sorting, numbered from 1: sorting 3
     * gives case 2 and sets selectFilter21 (sortOption3). Because the option was just cleared, the
     * toggle always yields true. A value outside 1 to 8 leaves all eight off, and sortAllSelected
     * is not touched.
     */
    fun onSortingChanged(sorting: Int) {
        setValue(
            selectFilter19,
            false
        )
        setValue(
            selectFilter20,
            false
        )
        setValue(
            selectFilter21,
            false
        )
        setValue(
            selectFilter22,
            false
        )
        setValue(
            selectFilter23,
            false
        )
        setValue(
            selectFilter24,
            false
        )
        setValue(
            selectFilter25,
            false
        )
        setValue(
            selectFilter26,
            false
        )
        when (sorting - 1) {
            0 -> setValue(
                selectFilter19,
                !selectFilter19.value!!
            )
            1 -> setValue(
                selectFilter20,
                !selectFilter20.value!!
            )
            2 -> setValue(
                selectFilter21,
                !selectFilter21.value!!
            )
            3 -> setValue(
                selectFilter22,
                !selectFilter22.value!!
            )
            4 -> setValue(
                selectFilter23,
                !selectFilter23.value!!
            )
            5 -> setValue(
                selectFilter24,
                !selectFilter24.value!!
            )
            6 -> setValue(
                selectFilter25,
                !selectFilter25.value!!
            )
            7 -> setValue(
                selectFilter26,
                !selectFilter26.value!!
            )
        }
    }

    /**
     * Another name for setValue.
     */
    fun <T> setSelection(liveData: LiveData<T>?, t: T) = setValue(liveData, t)

    /**
     * The cast throws if the LiveData is null or not a MutableLiveData, and LiveData.setValue must
     * run on the main thread.
     */
    fun <T> setValue(liveData: LiveData<T>?, t: T) {
        (liveData as MutableLiveData<T>).setValue(t)
    }
}
