package app.word

import android.net.Uri
import app.core.CoreKitAccessor
import app.text.data.RelatedTextsData
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

/**
 * Fetches the texts related to [word] (the word is the URL's last path segment, as in the telescope
 * texts' lookup), with the headers of the token it is handed. [kind] is the callers' branch number;
 * this is the only branch.
 */
class SaveWordFunction(
    private val owner: CoreKitAccessor,
    private val word: String?,
    private val kind: Int
) : Function<String, Flowable<RelatedTextsData>> {
    override fun apply(token: String): Flowable<RelatedTextsData> =
        owner.getBridge().getTextApi().fetchSuggestions(
            Uri.parse(owner.getConstant().relatedTextsUrl).buildUpon().appendPath(word).build().toString(),
            owner.getRequestParams(token)
        )
}
