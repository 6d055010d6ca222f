package app.caption.data

import android.net.Uri
import app.core.CoreKitAccessor
import com.midalia.core.mvvm.model.data.text.CoreTextSaveData
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

/**
 * Fetches the saved state of [textIds] (one ids[] query each, in list order), with the headers of
 * the token it is handed. [kind] is the callers' branch number; this is the only branch.
 */
class TextSaveFunction(
    private val owner: CoreKitAccessor,
    private val textIds: List<Int>,
    private val kind: Int
) : Function<String, Flowable<CoreTextSaveData>> {
    override fun apply(token: String): Flowable<CoreTextSaveData> {
        val builder = Uri.parse(owner.getConstant().textsUrl).buildUpon()
        textIds.forEach { builder.appendQueryParameter("ids[]", it.toString()) }
        return owner.getCoreDownloadCenter().coreTextApi.getText(builder.build().toString(), owner.getRequestParams(token))
    }
}
