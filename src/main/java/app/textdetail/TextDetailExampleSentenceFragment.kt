/*
 * Shows a looked-up word's vocabulary results as sections, one per part of speech, each listing
 * definitions and English example sentences with the word highlighted. The definition language
 * depends on which locale check on the promotion holder passes. Results come from an
 * activity-scoped view model: its results LiveData is observed in subscribeToData and re-read in
 * refreshContent. Both paths go through renderExampleSentences, which clears llContent and
 * rebuilds it. initViewModel must run before either path, because viewModel is lateinit. Rendering
 * only happens while isPageShown is true.
 */
package app.textdetail

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.base.BaseActivity as AnalyticsTracker
import app.core3.CacheKeys
import app.core3.LocaleUtils as DisplayUtils
import app.tasks.DictionaryUtils.Companion.getPosLabel
import io.realm.RealmResults
import org.garratra.dict.databinding.FragmentTextDetailExampleSentenceBinding
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem
import app.promotion.PromotionHolder
import theme.ThemeUtils
import app.util.shrunk.createSearchTextView
import app.util.shrunk.inflateSentenceBinding
import app.util.shrunk.inflateTagView
import app.viewmodel4.VocabularyLookupViewModel

class TextDetailExampleSentenceFragment : BaseFragment<FragmentTextDetailExampleSentenceBinding>() {
    /**
     * Accessing this before initViewModel has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VocabularyLookupViewModel


    override fun subscribeToData() {
        // The view is the lifecycle owner, so updates keep arriving for as long as the
        // fragment's view lives.
        viewModel.resultsLive.observe(viewLifecycleOwner) { data ->
            renderExampleSentences(data)
        }
    }

    /**
     * Each guard turns an early call into a no-op, for example before the view exists, before any
     * results arrive or while the page is hidden.
     */
    override fun refreshContent() {
        if (!isViewCreated) return
        if (viewModel.resultsLive.value == null) return
        if (!isPageShown) return

        renderExampleSentences(viewModel.resultsLive.value)
    }

    override fun releaseView() {}
    override fun release() {}


    @SuppressLint("SetTextI18n")
    fun renderExampleSentences(data: RealmResults<VocabularyItem>?) {
        // The container is cleared before the guards, so a hidden page or unloaded results leave
        // it empty rather than showing stale rows.
        binding.llContent.removeAllViews()

        // A RealmResults object can exist before its query has finished, so a non-null result
        // alone is not enough to render.
        val isLoaded = data != null && data.isLoaded

        if (!isPageShown) return

        if (!isLoaded) return

        // Each distinct part of speech, in sorted order, gets its own section
        val posList = data!!.map { it.pos }.sortedBy { it }.distinct()

        // Views are collected here and attached to llContent in a single pass at the end.
        val list = ArrayList<View>()

        // This is force-unwrapped when an example sentence is built, so it must hold a value
        // whenever any item has a non-empty example.
        val word = viewModel.wordLive.value

        // The three branches differ only in which definition field they show and in the section
        // label. The two locale branches append getPosLabel to the raw pos, while the fallback
        // shows pos alone.
        if ((promotionHolder as PromotionHolder).isTraditionalChinese()) {
            posList.forEachIndexed { i, pos ->
                inflateTagView("$pos ${getPosLabel(pos, appContext)}", if (i == 0) 16 else 40)
                    ?.let { list.add(it) }

                // Items are filtered again for every section, so each item appears under its own
                // part of speech, in the order of the results.
                data.filter { it.pos == pos }.forEach { item ->
                    baseActivity().createSearchTextView(
                        item.chineseTraditionalDefinition,
                        Color.WHITE,
                        16f,
                        true
                    )
                        ?.apply { updatePadding(top = DisplayUtils.dpToPx(appContext, 16)) }
                        ?.let { list.add(it) }

                    // Items without an example get only a definition row.
                    if (!item.englishExample.isNullOrEmpty()) {
                        inflateSentenceBinding(
                            sentenceSpannable = CacheKeys.create(
                                item.englishExample!!,
                                word!!,
                                ThemeUtils.getHighlightColor(appContext)
                            ),
                            longClickAction = {
                                AnalyticsTracker.trackEvent(
                                    this@TextDetailExampleSentenceFragment.baseActivity()!!,
                                    "text_detail_example_sentence_tab",
                                    it
                                )
                            }
                        )
                            ?.apply { root.updatePadding(top = DisplayUtils.dpToPx(appContext, 4)) }
                            ?.let { list.add(it.root) }
                    }
                }
            }
        } else if ((promotionHolder as PromotionHolder).isJapanese()) {
            posList.forEachIndexed { i, pos ->
                inflateTagView("$pos ${getPosLabel(pos, appContext)}", if (i == 0) 16 else 40)
                    ?.let { list.add(it) }

                data.filter { it.pos == pos }.forEach { item ->
                    baseActivity().createSearchTextView(
                        item.japaneseDefinition,
                        Color.WHITE,
                        16f,
                        true
                    )
                        ?.apply { updatePadding(top = DisplayUtils.dpToPx(appContext, 16)) }
                        ?.let { list.add(it) }

                    if (!item.englishExample.isNullOrEmpty()) {
                        inflateSentenceBinding(
                            sentenceSpannable = CacheKeys.create(
                                item.englishExample!!,
                                word!!,
                                ThemeUtils.getHighlightColor(appContext)
                            ),
                            longClickAction = {
                                AnalyticsTracker.trackEvent(
                                    this@TextDetailExampleSentenceFragment.baseActivity()!!,
                                    "text_detail_example_sentence_tab",
                                    it
                                )
                            }
                        )
                            ?.apply { root.updatePadding(top = DisplayUtils.dpToPx(appContext, 4)) }
                            ?.let { list.add(it.root) }
                    }
                }
            }
        } else {
            // Only this branch also passes the tracking callback to the definition view, not just
            // to the example sentence.
            posList.forEachIndexed { i, pos ->
                inflateTagView(pos, if (i == 0) 16 else 40)
                    ?.let { list.add(it) }

                data.filter { it.pos == pos }.forEach { item ->
                    baseActivity().createSearchTextView(
                        item.englishDefinition,
                        Color.WHITE,
                        16f,
                        true
                    ) {
                        AnalyticsTracker.trackEvent(
                            this@TextDetailExampleSentenceFragment.baseActivity()!!,
                            "text_detail_example_sentence_tab",
                            it
                        )
                    }
                        ?.apply { updatePadding(top = DisplayUtils.dpToPx(appContext, 16)) }
                        ?.let { list.add(it) }

                    if (!item.englishExample.isNullOrEmpty()) {
                        inflateSentenceBinding(
                            sentenceSpannable = CacheKeys.create(
                                item.englishExample!!,
                                word!!,
                                ThemeUtils.getHighlightColor(appContext)
                            ),
                            longClickAction = {
                                AnalyticsTracker.trackEvent(
                                    this@TextDetailExampleSentenceFragment.baseActivity()!!,
                                    "text_detail_example_sentence_tab",
                                    it
                                )
                            }
                        )
                            ?.apply { root.updatePadding(top = DisplayUtils.dpToPx(appContext, 4)) }
                            ?.let { list.add(it.root) }
                    }
                }
            }
        }
        // The views are added in the order they were built, so a tag comes first, followed by its
        // definitions and examples.
        list.forEach { view ->
            binding.llContent.addView(view)
        }
    }

    companion object {

        const val DEFAULT_FLAG = 0

    }

    override fun initViewModel() {
        // Scoping the view model to the activity gives this fragment the same instance as any
        // other caller that asks the activity's provider for this class.
        viewModel = ViewModelProvider(requireActivity()).get(VocabularyLookupViewModel::class.java)
    }

    override fun onPrepare() {

    }

    override fun onPageHidden() {
        // Clearing the flag does not remove views already shown. The next render call empties the
        // container and then stops at the isPageShown guard.
        isPageShown = false
    }

    override fun isRetainable(): Boolean {
        return true
    }
}
