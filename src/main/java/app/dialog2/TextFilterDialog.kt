/*
 * Shows a filter dialog where the user picks a CEFR level, a difficulty band and one of eight sort
 * modes, and passes the committed choice back through a callback. All state lives in a
 * FilterViewModel taken from the host activity's ViewModelStore: Boolean LiveData fields that the
 * buttons change and the observers render, plus flag1 to flag24, which hold the last committed
 * snapshot with one flag per LiveData. setupViewModel loads a per-category default FilterSource
 * into both the LiveData and the snapshot. show() reloads the LiveData from the snapshot, and
 * reset reloads it from the default. Submit writes the LiveData into the snapshot, builds a
 * FilterSource and calls onFilterApplied only when something changed, then closes. setupViewModel
 * must run before the click handlers, the observers or show() touch viewModel, because it is
 * lateinit.
 */
package app.dialog2

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseActivity
import cefr.dialog.CefrDialog
import com.midalia.core.mvvm.model.data.cefr.CoreCefr
import content.ContentType
import app.core3.debounceClicks
import app.difficulty.Difficulty
import app.filter.FilterSource
import org.garratra.dict.R
import org.garratra.dict.databinding.DialogTextFilterBinding
import app.viewmodel4.FilterViewModel

/**
 * A dialog screen built on BaseActivity with a view-binding type parameter; the base class
 * supplies the lifecycle hooks overridden here and members such as viewBinding, pageName,
 * getAnalytics and viewModelFactory.
 */
class TextFilterDialog : BaseActivity<DialogTextFilterBinding>() {

    companion object {
        const val DEFAULT_FLAG2 = 0
    }

    /**
     * Must be assigned before setupViewModel runs, because the when in that method reads it;
     * reading it earlier throws UninitializedPropertyAccessException. It decides which default
     * FilterSource seeds the dialog and the reset button.
     */
    lateinit var category: ContentType
    /**
     * Receives the committed FilterSource and the Boolean from matchesCurrentFilters(). It is
     * invoked only on submit, and only when at least one selection differs from the last committed
     * snapshot; if it stays null, the snapshot is still updated but nobody is notified.
     */
    var onFilterApplied: ((FilterSource, Boolean) -> Unit)? = null

    /**
     * Scoped to the host activity's ViewModelStore rather than to this dialog. A new dialog
     * instance on the same activity therefore gets the same FilterViewModel, with the same
     * snapshot flags and LiveData values.
     */
    lateinit var viewModel: FilterViewModel
    /**
     * Created and attached in setupViewModel. The difficulty-guide button reuses this instance on
     * each click instead of creating a new one.
     */
    lateinit var cefrDescriptionDialog: CefrDialog

    override fun isFullScreen(): Boolean = false

    override fun initScreenName() {
        analyticsScreenName = "dialog_text_filter"
    }

    /**
     * Binds the shared view model, picks the default source for category, and seeds both the live
     * selection and the committed snapshot from that source. Because both start equal, a submit
     * without edits is a no-op apart from analytics and closing. The method also creates the CEFR
     * description dialog.
     */
    override fun setupViewModel() {
        // Throws a NullPointerException if the base class has no activity yet, so this hook needs
        // an attached host.
        val activity = baseActivity!!
        val factory = viewModelFactory
        // ViewModelProvider returns the existing FilterViewModel when the store already holds one
        // of this class, so the assignments below overwrite any state left by an earlier dialog on
        // the same activity.
        viewModel = ViewModelProvider(activity.viewModelStore, factory)[FilterViewModel::class.java]
        // Each listed ContentType maps to its own preset source on the view model. Any other
        // category value falls through to userDefaultSettings. userDefaultSource is kept on the
        // view model because the reset handler reads it again later.
        viewModel.userDefaultSource = when (category) {
            ContentType.UserCustomized -> viewModel.userCustomizedSource
            ContentType.Movie -> viewModel.movieSource
            ContentType.Video -> viewModel.videoSource
            ContentType.Scenario -> viewModel.scenarioSource
            ContentType.Exam -> viewModel.examSource
            ContentType.UserImported -> viewModel.userImportedSource
            ContentType.Unknown -> viewModel.unknownSource
            else -> viewModel.userDefaultSettings
        }
        // Copies every one of the 24 default values into its matching LiveData through
        // setSelection. The reset handler repeats this exact list, and show() repeats it with the
        // flags as source, so a field added to FilterSource must be added in all three places and
        // to the submit comparison.
        viewModel.setSelection(viewModel.cefrAllSelected, viewModel.userDefaultSource.cefrAllSelected)
        viewModel.setSelection(viewModel.a1Selected, viewModel.userDefaultSource.a1Selected)
        viewModel.setSelection(viewModel.a2Selected, viewModel.userDefaultSource.a2Selected)
        viewModel.setSelection(viewModel.b1Selected, viewModel.userDefaultSource.b1Selected)
        viewModel.setSelection(viewModel.b2Selected, viewModel.userDefaultSource.b2Selected)
        viewModel.setSelection(viewModel.c1Selected, viewModel.userDefaultSource.c1Selected)
        viewModel.setSelection(viewModel.c2Selected, viewModel.userDefaultSource.c2Selected)
        viewModel.setSelection(viewModel.difficultyAllSelected, viewModel.userDefaultSource.difficultyAllSelected)
        viewModel.setSelection(viewModel.difficultyAll, viewModel.userDefaultSource.difficultyAll)
        viewModel.setSelection(viewModel.highDifficulty, viewModel.userDefaultSource.highDifficulty)
        viewModel.setSelection(viewModel.mediumDifficulty, viewModel.userDefaultSource.mediumDifficulty)
        viewModel.setSelection(viewModel.lowDifficulty, viewModel.userDefaultSource.lowDifficulty)
        viewModel.setSelection(viewModel.sortOption1, viewModel.userDefaultSource.sortOption1)
        viewModel.setSelection(viewModel.sortOption2, viewModel.userDefaultSource.sortOption2)
        viewModel.setSelection(viewModel.sortOption3, viewModel.userDefaultSource.sortOption3)
        viewModel.setSelection(viewModel.sortOption4, viewModel.userDefaultSource.sortOption4)
        viewModel.setSelection(viewModel.sortOption5, viewModel.userDefaultSource.sortOption5)
        viewModel.setSelection(viewModel.sortOption6, viewModel.userDefaultSource.sortOption6)
        viewModel.setSelection(viewModel.sortOption7, viewModel.userDefaultSource.sortOption7)
        viewModel.setSelection(viewModel.sortOption8, viewModel.userDefaultSource.sortOption8)
        viewModel.setSelection(viewModel.sortAllSelected, viewModel.userDefaultSource.sortAllSelected)
        viewModel.setSelection(viewModel.sourceAllSelected, viewModel.userDefaultSource.sourceAllSelected)
        viewModel.setSelection(viewModel.levelAllSelected, viewModel.userDefaultSource.levelAllSelected)
        viewModel.setSelection(viewModel.typeAllSelected, viewModel.userDefaultSource.typeAllSelected)
        // Seeds the committed snapshot with the same defaults, pairing flagN with the Nth
        // setSelection call above. Example: if userDefaultSource.a1Selected is true, then flag2 is
        // true, and show() will put true back into a1Selected.
        viewModel.flag1 = viewModel.userDefaultSource.cefrAllSelected
        viewModel.flag2 = viewModel.userDefaultSource.a1Selected
        viewModel.flag3 = viewModel.userDefaultSource.a2Selected
        viewModel.flag4 = viewModel.userDefaultSource.b1Selected
        viewModel.flag5 = viewModel.userDefaultSource.b2Selected
        viewModel.flag6 = viewModel.userDefaultSource.c1Selected
        viewModel.flag7 = viewModel.userDefaultSource.c2Selected
        viewModel.flag8 = viewModel.userDefaultSource.difficultyAllSelected
        viewModel.flag9 = viewModel.userDefaultSource.difficultyAll
        viewModel.flag10 = viewModel.userDefaultSource.highDifficulty
        viewModel.flag11 = viewModel.userDefaultSource.mediumDifficulty
        viewModel.flag12 = viewModel.userDefaultSource.lowDifficulty
        viewModel.flag13 = viewModel.userDefaultSource.sortOption1
        viewModel.flag14 = viewModel.userDefaultSource.sortOption2
        viewModel.flag15 = viewModel.userDefaultSource.sortOption3
        viewModel.flag16 = viewModel.userDefaultSource.sortOption4
        viewModel.flag17 = viewModel.userDefaultSource.sortOption5
        viewModel.flag18 = viewModel.userDefaultSource.sortOption6
        viewModel.flag19 = viewModel.userDefaultSource.sortOption7
        viewModel.flag20 = viewModel.userDefaultSource.sortOption8
        viewModel.flag21 = viewModel.userDefaultSource.sortAllSelected
        viewModel.flag22 = viewModel.userDefaultSource.sourceAllSelected
        viewModel.flag23 = viewModel.userDefaultSource.levelAllSelected
        viewModel.flag24 = viewModel.userDefaultSource.typeAllSelected

        // Attaches the guide dialog to the host activity's supportFragmentManager under this
        // dialog's pageName. getHostActivity()!! throws if no host activity is available at this
        // point.
        cefrDescriptionDialog = CefrDialog().apply {
            attach(this@TextFilterDialog.getHostActivity()!!.supportFragmentManager, this@TextFilterDialog.pageName)
        }
    }

    /**
     * Wires every button. Selection buttons only forward a value to the view model and leave the
     * committed snapshot alone; only btnPositive writes the snapshot.
     */
    override fun bindClickListeners() {
        // A null argument stands for the "all levels" choice, while each other button passes its
        // own CoreCefr constant.
        viewBinding.difficultyAllLabel.debounceClicks { viewModel.onCefrChanged(null) }
        viewBinding.tvBtnDifficultyA1.debounceClicks { viewModel.onCefrChanged(CoreCefr.A1) }
        viewBinding.difficultyA2Label.debounceClicks { viewModel.onCefrChanged(CoreCefr.A2) }
        viewBinding.tvBtnDifficultyB1.debounceClicks { viewModel.onCefrChanged(CoreCefr.B1) }
        viewBinding.difficultyB2Label.debounceClicks { viewModel.onCefrChanged(CoreCefr.B2) }
        viewBinding.difficultyC1Label.debounceClicks { viewModel.onCefrChanged(CoreCefr.C1) }
        viewBinding.difficultyC2Label.debounceClicks { viewModel.onCefrChanged(CoreCefr.C2) }

        // Same pattern as the CEFR row: null selects the all option, and the others pass a
        // Difficulty constant.
        viewBinding.tvBtnBookFrequencyAll.debounceClicks { viewModel.onDifficultyChanged(null) }
        viewBinding.bookFrequencyHighLabel.debounceClicks { viewModel.onDifficultyChanged(Difficulty.High) }
        viewBinding.tvBtnBookFrequencyMedium.debounceClicks { viewModel.onDifficultyChanged(Difficulty.Medium) }
        viewBinding.tvBtnBookFrequencyLow.debounceClicks { viewModel.onDifficultyChanged(Difficulty.Low) }

        // Sorting modes are passed to the view model as numeric codes 1..8
        viewBinding.tvBtnSortingUpdatedAtNewOld.debounceClicks { viewModel.onSortingChanged(1) }
        viewBinding.tvBtnSortingUpdatedAtOldNew.debounceClicks { viewModel.onSortingChanged(2) }
        viewBinding.tvBtnSortingAlphabetAZ.debounceClicks { viewModel.onSortingChanged(3) }
        viewBinding.tvBtnSortingAlphabetZA.debounceClicks { viewModel.onSortingChanged(4) }
        viewBinding.sortingFrequencyHighLowLabel.debounceClicks { viewModel.onSortingChanged(5) }
        viewBinding.sortingFrequencyLowHighLabel.debounceClicks { viewModel.onSortingChanged(6) }
        viewBinding.tvBtnSortingBookFrequencyHighLow.debounceClicks { viewModel.onSortingChanged(7) }
        viewBinding.tvBtnSortingBookFrequencyLowHigh.debounceClicks { viewModel.onSortingChanged(8) }

        // Closes without touching the snapshot. Any unsubmitted edits still sit in the LiveData,
        // but show() overwrites them from the flags the next time the dialog opens, so they are
        // effectively discarded.
        viewBinding.tvIconClose.debounceClicks {
            getAnalytics().logEvent(pageName, analyticsScreenName, "click_cancel")
            dismissIfShowing()
        }
        // Restores the LiveData to the category default picked in setupViewModel, not to the last
        // committed snapshot, and does not close or commit. The user still has to press the
        // positive button for the reset to take effect.
        viewBinding.tvIconReset.debounceClicks {
            getAnalytics().logEvent(pageName, analyticsScreenName, "click_reset")
            viewModel.setSelection(viewModel.cefrAllSelected, viewModel.userDefaultSource.cefrAllSelected)
            viewModel.setSelection(viewModel.a1Selected, viewModel.userDefaultSource.a1Selected)
            viewModel.setSelection(viewModel.a2Selected, viewModel.userDefaultSource.a2Selected)
            viewModel.setSelection(viewModel.b1Selected, viewModel.userDefaultSource.b1Selected)
            viewModel.setSelection(viewModel.b2Selected, viewModel.userDefaultSource.b2Selected)
            viewModel.setSelection(viewModel.c1Selected, viewModel.userDefaultSource.c1Selected)
            viewModel.setSelection(viewModel.c2Selected, viewModel.userDefaultSource.c2Selected)
            viewModel.setSelection(viewModel.difficultyAllSelected, viewModel.userDefaultSource.difficultyAllSelected)
            viewModel.setSelection(viewModel.difficultyAll, viewModel.userDefaultSource.difficultyAll)
            viewModel.setSelection(viewModel.highDifficulty, viewModel.userDefaultSource.highDifficulty)
            viewModel.setSelection(viewModel.mediumDifficulty, viewModel.userDefaultSource.mediumDifficulty)
            viewModel.setSelection(viewModel.lowDifficulty, viewModel.userDefaultSource.lowDifficulty)
            viewModel.setSelection(viewModel.sortOption1, viewModel.userDefaultSource.sortOption1)
            viewModel.setSelection(viewModel.sortOption2, viewModel.userDefaultSource.sortOption2)
            viewModel.setSelection(viewModel.sortOption3, viewModel.userDefaultSource.sortOption3)
            viewModel.setSelection(viewModel.sortOption4, viewModel.userDefaultSource.sortOption4)
            viewModel.setSelection(viewModel.sortOption5, viewModel.userDefaultSource.sortOption5)
            viewModel.setSelection(viewModel.sortOption6, viewModel.userDefaultSource.sortOption6)
            viewModel.setSelection(viewModel.sortOption7, viewModel.userDefaultSource.sortOption7)
            viewModel.setSelection(viewModel.sortOption8, viewModel.userDefaultSource.sortOption8)
            viewModel.setSelection(viewModel.sortAllSelected, viewModel.userDefaultSource.sortAllSelected)
            viewModel.setSelection(viewModel.sourceAllSelected, viewModel.userDefaultSource.sourceAllSelected)
            viewModel.setSelection(viewModel.levelAllSelected, viewModel.userDefaultSource.levelAllSelected)
            viewModel.setSelection(viewModel.typeAllSelected, viewModel.userDefaultSource.typeAllSelected)
        }
        // Always opens the guide on A1, whatever level is currently selected, because cefr is
        // overwritten just before showDialog.
        viewBinding.tvIconDifficulty.debounceClicks {
            getAnalytics().logEvent(pageName, analyticsScreenName, "click_difficulty_guide")
            cefrDescriptionDialog.cefr = CoreCefr.A1
            cefrDescriptionDialog.showDialog()
        }

        // Logs the submit and the chosen options, commits the selection if it changed, and then
        // closes the dialog.
        viewBinding.btnPositive.debounceClicks {
            getAnalytics().logEvent(pageName, analyticsScreenName, "submit")

            // Only the first selected entry in each else-if chain is logged. If both a1Selected
            // and b1Selected were true, only "A1" would be sent; if none is true, no
            // set_difficulty event is sent. A LiveData whose value is null counts as not selected
            // here.
            if (viewModel.cefrAllSelected.value == true) {
                getAnalytics().logEvent(pageName, analyticsScreenName, "set_difficulty", "all")
            } else if (viewModel.a1Selected.value == true) {
                getAnalytics().logEvent(pageName, analyticsScreenName, "set_difficulty", "A1")
            } else if (viewModel.a2Selected.value == true) {
                getAnalytics().logEvent(pageName, analyticsScreenName, "set_difficulty", "A2")
            } else if (viewModel.b1Selected.value == true) {
                getAnalytics().logEvent(pageName, analyticsScreenName, "set_difficulty", "B1")
            } else if (viewModel.b2Selected.value == true) {
                getAnalytics().logEvent(pageName, analyticsScreenName, "set_difficulty", "B2")
            } else if (viewModel.c1Selected.value == true) {
                getAnalytics().logEvent(pageName, analyticsScreenName, "set_difficulty", "C1")
            } else if (viewModel.c2Selected.value == true) {
                getAnalytics().logEvent(pageName, analyticsScreenName, "set_difficulty", "C2")
            }

            // Same first-match rule for the difficulty band. The event name is set_frequency, and
            // difficultyAll maps to "all".
            if (viewModel.difficultyAll.value == true) {
                getAnalytics().logEvent(pageName, analyticsScreenName, "set_frequency", "all")
            } else if (viewModel.highDifficulty.value == true) {
                getAnalytics().logEvent(pageName, analyticsScreenName, "set_frequency", "high")
            } else if (viewModel.mediumDifficulty.value == true) {
                getAnalytics().logEvent(pageName, analyticsScreenName, "set_frequency", "medium")
            } else if (viewModel.lowDifficulty.value == true) {
                getAnalytics().logEvent(pageName, analyticsScreenName, "set_frequency", "low")
            }

            // Same first-match rule over the eight sort options, each logged with a readable label
            // under set_sorting.
            if (viewModel.sortOption1.value == true) {
                getAnalytics().logEvent(pageName, analyticsScreenName, "set_sorting", "newest")
            } else if (viewModel.sortOption2.value == true) {
                getAnalytics().logEvent(pageName, analyticsScreenName, "set_sorting", "oldest")
            } else if (viewModel.sortOption3.value == true) {
                getAnalytics().logEvent(pageName, analyticsScreenName, "set_sorting", "a-z")
            } else if (viewModel.sortOption4.value == true) {
                getAnalytics().logEvent(pageName, analyticsScreenName, "set_sorting", "z-a")
            } else if (viewModel.sortOption5.value == true) {
                getAnalytics().logEvent(pageName, analyticsScreenName, "set_sorting", "frequency highest")
            } else if (viewModel.sortOption6.value == true) {
                getAnalytics().logEvent(pageName, analyticsScreenName, "set_sorting", "frequency lowest")
            } else if (viewModel.sortOption7.value == true) {
                getAnalytics().logEvent(pageName, analyticsScreenName, "set_sorting", "book frequency highest")
            } else if (viewModel.sortOption8.value == true) {
                getAnalytics().logEvent(pageName, analyticsScreenName, "set_sorting", "book frequency lowest")
            }

            // Commit and notify only when the selection differs from the last applied one
            if (viewModel.cefrAllSelected.value != viewModel.flag1 ||
                viewModel.a1Selected.value != viewModel.flag2 ||
                viewModel.a2Selected.value != viewModel.flag3 ||
                viewModel.b1Selected.value != viewModel.flag4 ||
                viewModel.b2Selected.value != viewModel.flag5 ||
                viewModel.c1Selected.value != viewModel.flag6 ||
                viewModel.c2Selected.value != viewModel.flag7 ||
                viewModel.difficultyAllSelected.value != viewModel.flag8 ||
                viewModel.difficultyAll.value != viewModel.flag9 ||
                viewModel.highDifficulty.value != viewModel.flag10 ||
                viewModel.mediumDifficulty.value != viewModel.flag11 ||
                viewModel.lowDifficulty.value != viewModel.flag12 ||
                viewModel.sortOption1.value != viewModel.flag13 ||
                viewModel.sortOption2.value != viewModel.flag14 ||
                viewModel.sortOption3.value != viewModel.flag15 ||
                viewModel.sortOption4.value != viewModel.flag16 ||
                viewModel.sortOption5.value != viewModel.flag17 ||
                viewModel.sortOption6.value != viewModel.flag18 ||
                viewModel.sortOption7.value != viewModel.flag19 ||
                viewModel.sortOption8.value != viewModel.flag20 ||
                viewModel.sortAllSelected.value != viewModel.flag21 ||
                viewModel.sourceAllSelected.value != viewModel.flag22 ||
                viewModel.levelAllSelected.value != viewModel.flag23 ||
                viewModel.typeAllSelected.value != viewModel.flag24
            ) {

                // Every LiveData must hold a non-null value at this point. A null value differs
                // from the stored flag, so the comparison above lets it through, and the !! here
                // then throws. These assignments make the current selection the new committed
                // snapshot that show() will restore.
                viewModel.flag1 = viewModel.cefrAllSelected.value!!
                viewModel.flag2 = viewModel.a1Selected.value!!
                viewModel.flag3 = viewModel.a2Selected.value!!
                viewModel.flag4 = viewModel.b1Selected.value!!
                viewModel.flag5 = viewModel.b2Selected.value!!
                viewModel.flag6 = viewModel.c1Selected.value!!
                viewModel.flag7 = viewModel.c2Selected.value!!
                viewModel.flag8 = viewModel.difficultyAllSelected.value!!
                viewModel.flag9 = viewModel.difficultyAll.value!!
                viewModel.flag10 = viewModel.highDifficulty.value!!
                viewModel.flag11 = viewModel.mediumDifficulty.value!!
                viewModel.flag12 = viewModel.lowDifficulty.value!!
                viewModel.flag13 = viewModel.sortOption1.value!!
                viewModel.flag14 = viewModel.sortOption2.value!!
                viewModel.flag15 = viewModel.sortOption3.value!!
                viewModel.flag16 = viewModel.sortOption4.value!!
                viewModel.flag17 = viewModel.sortOption5.value!!
                viewModel.flag18 = viewModel.sortOption6.value!!
                viewModel.flag19 = viewModel.sortOption7.value!!
                viewModel.flag20 = viewModel.sortOption8.value!!
                viewModel.flag21 = viewModel.sortAllSelected.value!!
                viewModel.flag22 = viewModel.sourceAllSelected.value!!
                viewModel.flag23 = viewModel.levelAllSelected.value!!
                viewModel.flag24 = viewModel.typeAllSelected.value!!
                // loading gets the result of matchesCurrentFilters(), evaluated after the flags
                // are updated. The same call is made again below to produce the callback argument.
                viewModel.loading.value = viewModel.matchesCurrentFilters()

                // Built from the just-updated flags rather than straight from the LiveData, so the
                // callback receives exactly the snapshot that is now stored.
                val filterSource = FilterSource(
                    cefrAllSelected = viewModel.flag1,
                    a1Selected = viewModel.flag2,
                    a2Selected = viewModel.flag3,
                    b1Selected = viewModel.flag4,
                    b2Selected = viewModel.flag5,
                    c1Selected = viewModel.flag6,
                    c2Selected = viewModel.flag7,
                    difficultyAllSelected = viewModel.flag8,
                    difficultyAll = viewModel.flag9,
                    highDifficulty = viewModel.flag10,
                    mediumDifficulty = viewModel.flag11,
                    lowDifficulty = viewModel.flag12,
                    sortOption1 = viewModel.flag13,
                    sortOption2 = viewModel.flag14,
                    sortOption3 = viewModel.flag15,
                    sortOption4 = viewModel.flag16,
                    sortOption5 = viewModel.flag17,
                    sortOption6 = viewModel.flag18,
                    sortOption7 = viewModel.flag19,
                    sortOption8 = viewModel.flag20,
                    sortAllSelected = viewModel.flag21,
                    sourceAllSelected = viewModel.flag22,
                    levelAllSelected = viewModel.flag23,
                    typeAllSelected = viewModel.flag24
                )
                // Passed with the FilterSource so the receiver knows whether the new filters
                // match, as reported by the view model.
                val matches = viewModel.matchesCurrentFilters()
                onFilterApplied?.invoke(filterSource, matches)
            }
            // Runs whether or not anything changed, so pressing submit always closes the dialog.
            cancel()
        }
    }

    /**
     * Each selection LiveData gets an observer bound to the host activity's lifecycle. Every
     * observer is built from this dialog and a small integer index, and the index is what tells
     * apart two observers of the same class. getHostActivity()!! throws if no host activity is
     * available. difficultyAllSelected gets no observer here.
     */
    override fun observeData() {
        // Because the owner is the host activity rather than this dialog, these observations last
        // as long as the activity. Calling observeData again on the same activity adds another
        // observer to the same LiveData.
        viewModel.cefrAllSelected.observe(getHostActivity()!!, AlphabetSortingObserver(this, 0))
        viewModel.a1Selected.observe(getHostActivity()!!, FilterSelectionObserver(this, 1))
        viewModel.a2Selected.observe(getHostActivity()!!, FilterBackgroundObserver(this, 1))
        viewModel.b1Selected.observe(getHostActivity()!!, SortingBackgroundObserver(this, 1))
        viewModel.b2Selected.observe(getHostActivity()!!, SortingLabelObserver(this, 1))
        viewModel.c1Selected.observe(getHostActivity()!!, AlphabetSortingObserver(this, 2))
        viewModel.c2Selected.observe(getHostActivity()!!, AlphabetLabelObserver(this, 2))

        viewModel.difficultyAll.observe(getHostActivity()!!, FilterSelectionObserver(this, 2))
        viewModel.highDifficulty.observe(getHostActivity()!!, UpdatedAtSortingObserver(this, 2))
        viewModel.mediumDifficulty.observe(getHostActivity()!!, FilterLabelObserver(this, 2))
        viewModel.lowDifficulty.observe(getHostActivity()!!, AlphabetLabelObserver(this, 0))

        viewModel.sortOption1.observe(getHostActivity()!!, FilterSelectionObserver(this, 0))
        viewModel.sortOption2.observe(getHostActivity()!!, UpdatedAtSortingObserver(this, 0))
        viewModel.sortOption3.observe(getHostActivity()!!, FilterLabelObserver(this, 0))
        viewModel.sortOption4.observe(getHostActivity()!!, FrequencySortingObserver(this, 0))
        viewModel.sortOption5.observe(getHostActivity()!!, FilterBackgroundObserver(this, 0))
        viewModel.sortOption6.observe(getHostActivity()!!, SortingBackgroundObserver(this, 0))
        viewModel.sortOption7.observe(getHostActivity()!!, SortingLabelObserver(this, 0))
        viewModel.sortOption8.observe(getHostActivity()!!, AlphabetSortingObserver(this, 1))
        viewModel.sortAllSelected.observe(getHostActivity()!!, AlphabetLabelObserver(this, 1))
        viewModel.sourceAllSelected.observe(getHostActivity()!!, UpdatedAtSortingObserver(this, 1))
        viewModel.levelAllSelected.observe(getHostActivity()!!, FilterLabelObserver(this, 1))
        viewModel.typeAllSelected.observe(getHostActivity()!!, FrequencySortingObserver(this, 1))
    }

    override fun onPrepare() {}
    override fun onDismiss() {}

    /**
     * Reloads the LiveData from the committed snapshot each time the dialog opens, so the buttons
     * always start from the last submitted state or from the category defaults. Edits left by
     * closing without submitting are dropped here.
     */
    override fun show() {
        getAnalytics().logEvent(pageName, analyticsScreenName, "show")
        // Uses the same field-to-flag pairing as setupViewModel and the submit handler; flagN
        // restores the Nth field.
        viewModel.setSelection(viewModel.cefrAllSelected, viewModel.flag1)
        viewModel.setSelection(viewModel.a1Selected, viewModel.flag2)
        viewModel.setSelection(viewModel.a2Selected, viewModel.flag3)
        viewModel.setSelection(viewModel.b1Selected, viewModel.flag4)
        viewModel.setSelection(viewModel.b2Selected, viewModel.flag5)
        viewModel.setSelection(viewModel.c1Selected, viewModel.flag6)
        viewModel.setSelection(viewModel.c2Selected, viewModel.flag7)
        viewModel.setSelection(viewModel.difficultyAllSelected, viewModel.flag8)
        viewModel.setSelection(viewModel.difficultyAll, viewModel.flag9)
        viewModel.setSelection(viewModel.highDifficulty, viewModel.flag10)
        viewModel.setSelection(viewModel.mediumDifficulty, viewModel.flag11)
        viewModel.setSelection(viewModel.lowDifficulty, viewModel.flag12)
        viewModel.setSelection(viewModel.sortOption1, viewModel.flag13)
        viewModel.setSelection(viewModel.sortOption2, viewModel.flag14)
        viewModel.setSelection(viewModel.sortOption3, viewModel.flag15)
        viewModel.setSelection(viewModel.sortOption4, viewModel.flag16)
        viewModel.setSelection(viewModel.sortOption5, viewModel.flag17)
        viewModel.setSelection(viewModel.sortOption6, viewModel.flag18)
        viewModel.setSelection(viewModel.sortOption7, viewModel.flag19)
        viewModel.setSelection(viewModel.sortOption8, viewModel.flag20)
        viewModel.setSelection(viewModel.sortAllSelected, viewModel.flag21)
        viewModel.setSelection(viewModel.sourceAllSelected, viewModel.flag22)
        viewModel.setSelection(viewModel.levelAllSelected, viewModel.flag23)
        viewModel.setSelection(viewModel.typeAllSelected, viewModel.flag24)
    }

    override fun getWidthMode(): Int = 2

    /**
     * Resolves the green button drawable through coreConfig as the Context. The result is
     * nullable, as ContextCompat.getDrawable returns null when the drawable cannot be loaded.
     */
    fun getGreenButtonDrawable(): Drawable? {
        return ContextCompat.getDrawable(coreConfig, R.drawable.button_green)
    }
}
