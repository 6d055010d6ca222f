package callback

import app.base.RequestController
import app.error.Strings
import io.reactivex.rxjava3.functions.Consumer

/**
 * Ends a request that has nothing to fetch: the code it is handed fails [controller] with that
 * code's message. [kind] is the request's kind as its caller numbers it.
 */
class RequestCallback(private val controller: RequestController<*>, private val kind: Int) : Consumer<Int> {
    override fun accept(code: Int) {
        controller.onFailure(code, Strings.getMessage(code))
    }
}
