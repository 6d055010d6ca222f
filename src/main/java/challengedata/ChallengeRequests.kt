package challengedata

import app.base.RequestController
import com.midalia.core.mvvm.model.data.pronunciationchallenge.CoreSimplePronunciationChallengeData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

/** Fetches the challenge the dialog names by its key. */
class ChallengeByKeyRequest(
    private val owner: RequestController<CoreSimplePronunciationChallengeData.Data>,
    private val key: String
) : () -> Any? {
    override fun invoke(): Any? = fetchChallenge(owner, "key", key)
}

/** Fetches the challenge the dialog names by its id. */
class ChallengeByIdRequest(
    private val owner: RequestController<CoreSimplePronunciationChallengeData.Data>,
    private val id: Int
) : () -> Any? {
    override fun invoke(): Any? = fetchChallenge(owner, "id", id.toString())
}

/**
 * The challenge endpoint is a hidden value whose native the code never names, so the request goes
 * to the API base (getApiBaseUrl(3)) with the key or id as a query.
 */
internal fun fetchChallenge(
    owner: RequestController<CoreSimplePronunciationChallengeData.Data>,
    name: String,
    value: String
): Disposable {
    val queries = owner.getRequestParams().also { it[name] = value }
    return owner.getCoreDownloadCenter().corePronunciationChallengeApi.value
        .getSimplePronunciationChallenge(owner.getCoreConstant().getApiBaseUrl(3), queries)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
            onError = { owner.handleThrowable(it) },
            onNext = { response -> response.data?.let { owner.onResult(it) } ?: owner.onEmpty() }
        )
}
