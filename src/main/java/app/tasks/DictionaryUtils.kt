package app.tasks

import a7.u107a
import a7.u5df
import a7.u780
import a7.u824
import android.content.Context
import android.graphics.PointF
import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import bg.u784
import com.onesignal.u105b
import app.core3.getResourceByDictionaryMode
import app.report.CommonUtils
import f7.u8a8
import f7.u8a9
import f7.u8aa
import io.realm.RealmResults
import java.util.Arrays
import org.garratra.dict.R
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem
import ug.u78a
import x2.u793

/**
 * The companion holds several separate instances. RULES_TARGET is the object StartupTask passes to
 * CrashGuard for the rules step.
 */
class DictionaryUtils : u8a8<Any>, v3.u52c<Any, Any>, u793<Any> {

    override fun zza(): Any {
        val supplier: u8a9 = u8aa.Ԩ
        return u5df.އ.zza().ԯ()
    }

    @Throws(y2.u37f::class)
    override fun Ϳ(reader: y2.u528, scale: Float): Any {
        val token = reader.ޥ()
        val point: PointF
        // Tokens 1 and 3 go to the same parser. Token 7 reads two numbers directly, and any other
        // token throws.
        if (token == 1) {
            point = x2.u784.Ԩ(reader, scale)
        } else if (token == 3) {
            point = x2.u784.Ԩ(reader, scale)
        } else {
            if (token != 7) {
                throw IllegalArgumentException(
                    StringBuilder("Cannot convert json to point. Next token is ")
                        .append(u105b.ހ(token)).toString()
                )
            }
            // Both coordinates are multiplied by scale. For example, values 2 and 3 with scale 1.5
            // give PointF(3.0, 4.5).
            point = PointF(reader.ޗ().toFloat() * scale, reader.ޗ().toFloat() * scale)
            // Skip any remaining values of the array
            while (reader.ؠ()) {
                reader.ࢣ()
            }
        }
        return point
    }

    /**
     * Returns the resource unchanged and ignores the options.
     */
    override fun Ԯ(resource: j3.u78f<Any>, options: h3.u781): j3.u78f<Any> {
        return resource
    }

    companion object {

        /**
         * Only StartupTask kind 0 sets this, after its fetch attempt, and it never resets it.
         */
        @JvmField
        var configLoaded = false

        @JvmField
        var commonUtils: CommonUtils? = null

        @JvmField
        var stringTable: Array<String>? = null

        @JvmField
        val RULES_TARGET = DictionaryUtils()

        @JvmField
        val INSTANCE = DictionaryUtils()

        @JvmField
        val DEFAULT = DictionaryUtils()

        /**
         * Index-aligned with USER_PROPERTY_SHORT_NAMES; both arrays hold 15 entries, so they must
         * be edited together.
         */
        @JvmField
        val USER_PROPERTY_NAMES = arrayOf(
            "firebase_last_notification", "first_open_time", "first_visit_time",
            "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install",
            "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number",
            "ga_session_id", "last_gclid", "session_number", "session_id"
        )

        /**
         * "_sno" and "_sid" each appear twice. Both the "ga_session_" and plain "session_" names
         * map to them, so a short-to-long lookup by first match returns the "ga_" name.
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
         * U+FF1B and trimmed, passed through u784.ࢦ and then u784.ࢣ, and rejoined with the same
         * separator. For example, "a；b " and "c" give the segments a, b, c before the u784 calls.
         * A trailing separator leaves an empty segment, which is not filtered here.
         */
        @JvmStatic
        fun RealmResults<VocabularyItem>.joinJapaneseDefinitions(): String {
            return u784.ࢣ(u784.ࢦ(this
                .filter { !it.japaneseDefinition.isNullOrEmpty() }
                .map { it.japaneseDefinition!! }
                .flatMap { it.split("\uff1b") }
                .map { it.trim() })).joinToString("\uff1b")
        }

        /**
         * Same pipeline as the RealmResults version, for a plain List.
         */
        @JvmStatic
        fun List<VocabularyItem>.joinJapaneseDefinitionList(): String {
            return u784.ࢣ(u784.ࢦ(this
                .filter { !it.japaneseDefinition.isNullOrEmpty() }
                .map { it.japaneseDefinition!! }
                .flatMap { it.split("\uff1b") }
                .map { it.trim() })).joinToString("\uff1b")
        }

        @JvmStatic
        fun getPosLabel(pos: String?, context: Context) = partOfSpeechLabel(pos, context)

        @JvmStatic
        fun partOfSpeechLabel(pos: String?, context: Context): String {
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
         * Same pipeline as the Japanese joins, applied to chineseTraditionalDefinition.
         */
        @JvmStatic
        fun RealmResults<VocabularyItem>.joinChineseDefinitions(): String {
            return u784.ࢣ(u784.ࢦ(this
                .filter { !it.chineseTraditionalDefinition.isNullOrEmpty() }
                .map { it.chineseTraditionalDefinition!! }
                .flatMap { it.split("\uff1b") }
                .map { it.trim() })).joinToString("\uff1b")
        }

        @JvmStatic
        fun List<VocabularyItem>.joinChineseDefinitionList(): String {
            return u784.ࢣ(u784.ࢦ(this
                .filter { !it.chineseTraditionalDefinition.isNullOrEmpty() }
                .map { it.chineseTraditionalDefinition!! }
                .flatMap { it.split("\uff1b") }
                .map { it.trim() })).joinToString("\uff1b")
        }

        /**
         * A handler found in the context takes the exception and nothing else runs. Without one,
         * u78a.Ϳ receives it.
         */
        @JvmStatic
        fun handleCoroutineException(context: eg.u52e, exception: Throwable) {
            var error = exception
            try {
                val handler = context.ޙ(ug.u789.u37f.ކ)
                if (handler != null) {
                    handler.ࡩ(error)
                    return
                }
            } catch (t: Throwable) {
                // A handler that rethrows the same exception is not wrapped. A different failure,
                // including one from the lookup itself, is wrapped with the original attached
                // through k8.u52e.ށ.
                if (error !== t) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
                    k8.u52e.ށ(wrapped, error)
                    error = wrapped
                }
                u78a.Ϳ(context, error)
                return
            }
            u78a.Ϳ(context, error)
        }

        /**
         * The callback receives the element, its index as a double, and the array. Indices where ތ
         * is false are skipped without calling it.
         */
        @JvmStatic
        fun iterateWithCallback(
            array: a7.u52e,
            scope: u107a,
            callback: a7.u781,
            stopValue: Boolean?,
            keepValue: Boolean?
        ): a7.u52e {
            val result = a7.u52e()
            val iterator = array.އ()
            while (iterator.hasNext()) {
                val index = iterator.next() as Int
                if (array.ތ(index)) {
                    val value = callback.Ϳ(
                        scope,
                        Arrays.asList<a7.u787>(array.ބ(index), u780(index.toDouble()), array)
                    )
                    // Stops early and returns what was collected so far
                    if (value.`֏`().equals(stopValue)) {
                        return result
                    }
                    // A null keepValue keeps every value. Otherwise only values whose ֏() equals
                    // keepValue are kept.
                    if (keepValue != null && !value.`֏`().equals(keepValue)) {
                        continue
                    }
                    // Entries keep their original index, so skipped indices leave gaps in the
                    // result.
                    result.ދ(index, value)
                }
            }
            return result
        }

        @JvmStatic
        fun reduceArray(array: a7.u52e, scope: u107a, args: List<*>, leftToRight: Boolean): a7.u787? {
            u824.ԯ("reduce", 1, args)
            u824.`֏`("reduce", 2, args)
            // Any List other than an ArrayList fails this cast with a ClassCastException.
            val arguments = args as ArrayList<*>
            val callback = scope.Ԩ(arguments[0] as a7.u787)
            if (callback !is a7.u781) {
                throw IllegalArgumentException("Callback should be a method")
            }
            var accumulator: a7.u787?
            if (arguments.size == 2) {
                // If scope.Ԩ returns null, the value counts as absent, and the first element seeds
                // the accumulator below.
                accumulator = scope.Ԩ(arguments[1] as a7.u787)
                if (accumulator is a7.u620) {
                    throw IllegalArgumentException("Failed to parse initial value")
                }
            } else {
                if (array.ރ() == 0) {
                    throw IllegalStateException("Empty array with no initial value error")
                }
                accumulator = null
            }
            val length = array.ރ()
            // For length 4 left to right, the loop starts at 0 and ends at 3 with step 1. Right to
            // left, it starts at 3 and ends at 0 with step -1.
            var index = if (leftToRight) 0 else length - 1
            var step = -1
            val end = if (leftToRight) length - 1 else 0
            if (leftToRight) {
                step = 1
            }
            if (accumulator == null) {
                // The seed element is taken without checking ތ. Reduction then resumes one step
                // further in.
                accumulator = array.ބ(index)
                index += step
            }
            // This stays true until index passes end in the travel direction. An empty array with
            // an initial value never enters the loop and returns that value.
            while ((end - index) * step >= 0) {
                if (array.ތ(index)) {
                    // The callback receives the accumulator, the element, the index as a double,
                    // and the array.
                    accumulator = callback.Ϳ(
                        scope,
                        Arrays.asList<a7.u787?>(accumulator, array.ބ(index), u780(index.toDouble()), array)
                    )
                    if (accumulator is a7.u620) {
                        throw IllegalStateException("Reduce operation failed")
                    }
                }
                index += step
            }
            return accumulator
        }

        /**
         * Stores the owner as a view tag under the AndroidX view_tree_saved_state_registry_owner
         * id. Passing null clears it.
         */
        @JvmStatic
        fun setSavedStateRegistryOwner(view: View, owner: SavedStateRegistryOwner?) {
            view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }
    }
}
