/*
 * Gathers dictionary helpers in one companion: merging per-item definition strings, turning
 * part-of-speech tags into localized labels, and attaching a saved-state owner to a view. The four
 * definition joiners run the same filter, split, trim, dedupe and join pipeline. They work over
 * Japanese or traditional Chinese text, taken from RealmResults or a plain List. Label lookup
 * reads its strings through getResourceByDictionaryMode on every call. The companion also holds
 * mutable shared fields and two index-paired arrays of analytics user-property names.
 */
package app.tasks

import android.content.Context
import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import app.core3.getResourceByDictionaryMode
import app.report.CommonUtils
import io.realm.RealmResults
import org.garratra.dict.R
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem

/**
 * The companion holds several separate instances. The library interfaces R8 had merged into this class (a flag
 * supplier, Lottie's point parser, a Glide transcoder, coroutine and tag-manager helpers) are
 * dropped: nothing calls them through it.
 */
class DictionaryUtils {

    companion object {

        @JvmField
        var configLoaded = false

        @JvmField
        var commonUtils: CommonUtils? = null

        /**
         * Nullable and never assigned here, so readers must handle null before indexing into it.
         */
        @JvmField
        var stringTable: Array<String>? = null

        /**
         * Each of the five instance fields holds its own DictionaryUtils; the class has no
         * instance state, so they differ only by identity.
         */
        @JvmField
        val RULES_TARGET = DictionaryUtils()

        @JvmField
        val INSTANCE = DictionaryUtils()

        @JvmField
        val DEFAULT = DictionaryUtils()

        /**
         * Paired by index with USER_PROPERTY_SHORT_NAMES; both hold 15 entries, so index i in one
         * lines up with index i in the other.
         */
        @JvmField
        val USER_PROPERTY_NAMES = arrayOf(
            "firebase_last_notification", "first_open_time", "first_visit_time",
            "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install",
            "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number",
            "ga_session_id", "last_gclid", "session_number", "session_id"
        )

        /**
         * _sno and _sid each appear twice, at indices 10 and 13 and at 11 and 14, so a short name
         * maps back to two long names.
         */
        @JvmField
        val USER_PROPERTY_SHORT_NAMES = arrayOf(
            "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa",
            "_sno", "_sid", "_lgclid", "_sno", "_sid"
        )

        @JvmField
        val SHARED = DictionaryUtils()

        @JvmField
        val COMMON = DictionaryUtils()

        /**
         * Empty or null definitions are dropped. Each one is split on the fullwidth semicolon
         * U+FF1B and trimmed, repeated segments are dropped, and the rest rejoined with the same
         * separator. For example, "a；b " and "b" give a；b.
         * A trailing separator leaves an empty segment, which is not filtered here.
         */
        @JvmStatic
        fun RealmResults<VocabularyItem>.joinJapaneseDefinitions(): String {
            // Deduplication runs after trimming, so segments that differ only in surrounding
            // spaces collapse, and first-seen order is kept; with no non-empty definitions the
            // result is an empty string.
            return (this
                .filter { !it.japaneseDefinition.isNullOrEmpty() }
                .map { it.japaneseDefinition!! }
                .flatMap { it.split("\uff1b") }
                .map { it.trim() }).distinct().joinToString("\uff1b")
        }

        /**
         * Same pipeline as the RealmResults version, for a plain List.
         */
        @JvmStatic
        fun List<VocabularyItem>.joinJapaneseDefinitionList(): String {
            return (this
                .filter { !it.japaneseDefinition.isNullOrEmpty() }
                .map { it.japaneseDefinition!! }
                .flatMap { it.split("\uff1b") }
                .map { it.trim() }).distinct().joinToString("\uff1b")
        }

        /**
         * Forwards both arguments unchanged to partOfSpeechLabel.
         */
        @JvmStatic
        fun getPosLabel(pos: String?, context: Context) = partOfSpeechLabel(pos, context)

        @JvmStatic
        fun partOfSpeechLabel(pos: String?, context: Context): String {
            // Matching is exact and case-sensitive, so "N.", "adj" without the dot, and a null pos
            // all fall to pos_other. Each branch calls getResourceByDictionaryMode afresh, so the
            // label follows whichever resources it returns at call time.
            return when (pos) {
                "exclam." -> getResourceByDictionaryMode().getString(R.string.pos_exclam)
                "number" -> getResourceByDictionaryMode().getString(R.string.pos_number)
                "prefix" -> getResourceByDictionaryMode().getString(R.string.pos_prefix)
                "suffix" -> getResourceByDictionaryMode().getString(R.string.pos_suffix)
                "n." -> getResourceByDictionaryMode().getString(R.string.pos_n)
                "v." -> getResourceByDictionaryMode().getString(R.string.pos_v)
                "fr." -> getResourceByDictionaryMode().getString(R.string.pos_fr)
                "adj." -> getResourceByDictionaryMode().getString(R.string.pos_adj)
                "adv." -> getResourceByDictionaryMode().getString(R.string.pos_adv)
                "art." -> getResourceByDictionaryMode().getString(R.string.pos_art)
                "aux." -> getResourceByDictionaryMode().getString(R.string.pos_aux)
                "det." -> getResourceByDictionaryMode().getString(R.string.pos_det)
                "abbr." -> getResourceByDictionaryMode().getString(R.string.pos_abbr)
                "be v." -> getResourceByDictionaryMode().getString(R.string.pos_be_v)
                "conj." -> getResourceByDictionaryMode().getString(R.string.pos_conj)
                "prep." -> getResourceByDictionaryMode().getString(R.string.pos_prep)
                "pron." -> getResourceByDictionaryMode().getString(R.string.pos_pron)
                "phrasal v." -> getResourceByDictionaryMode().getString(R.string.pos_phrasal_v)
                "n. (pl.)" -> getResourceByDictionaryMode().getString(R.string.pos_n_pl)
                else -> getResourceByDictionaryMode().getString(R.string.pos_other)
            }
        }

        /**
         * Traditional Chinese counterpart of the Japanese joiner: items with a null or empty
         * chineseTraditionalDefinition are skipped, and an empty string results when none remain.
         */
        @JvmStatic
        fun RealmResults<VocabularyItem>.joinChineseDefinitions(): String {
            return (this
                .filter { !it.chineseTraditionalDefinition.isNullOrEmpty() }
                .map { it.chineseTraditionalDefinition!! }
                .flatMap { it.split("\uff1b") }
                .map { it.trim() }).distinct().joinToString("\uff1b")
        }

        /**
         * Runs the same pipeline as the other three joiners, so changing the separator or trim
         * rule means editing all four together.
         */
        @JvmStatic
        fun List<VocabularyItem>.joinChineseDefinitionList(): String {
            return (this
                .filter { !it.chineseTraditionalDefinition.isNullOrEmpty() }
                .map { it.chineseTraditionalDefinition!! }
                .flatMap { it.split("\uff1b") }
                .map { it.trim() }).distinct().joinToString("\uff1b")
        }

        @JvmStatic
        fun setSavedStateRegistryOwner(view: View, owner: SavedStateRegistryOwner?) {
            // The tag is keyed by the view_tree_saved_state_registry_owner id, so it leaves the
            // view's plain tag untouched; passing null stores null under that key.
            view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }
    }
}
