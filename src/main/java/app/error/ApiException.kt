package app.error

import app.core3.AppInfo
import app.error.Strings as ErrorMessages
import io.reactivex.rxjava3.exceptions.CompositeException as AggregateException
import com.midalia.core.mvvm.model.data.auth.CoreAuthErrorBody
import com.midalia.core.mvvm.model.data.auth.CoreErrorBody
import kotlin.stackTraceToString as stackTraceString
import com.google.gson.JsonParser
import java.net.SocketException as NetworkError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.URLDecoder
import java.net.UnknownHostException

/**
 * Turns any throwable from a call into one exception whose errorInfo carries a code, a message,
 * the request URL, the headers, the payload and the stack trace; all of it is worked out once, in
 * init.
 */
class ApiException(throwable: Throwable?) : Throwable(null as String?) {

    /**
     * Holds the snapshot built in init; the headers are null and the url is the text "null" when
     * the throwable carries no HTTP response.
     */
    class ErrorInfo(
        val code: Int,
        val title: String?,
        val url: String,
        val headers: HashMap<String, String?>?,
        val payload: String?,
        val stackTrace: String?
    ) {
        /** The server's message, which [title] holds; empty when there is none. */
        val message: String get() = title.orEmpty()
    }

    /**
     * Assigned at the end of init, so it is always set once construction returns.
     */
    lateinit var errorInfo: ErrorInfo

    init {
        // For a composite, only the first inner exception is read for a response and a code.
        val e = if (throwable is AggregateException) {
            throwable.exceptions[0]
        } else {
            throwable
        }
        val apiResponse = (e as? HttpException)?.response()
        val request = apiResponse?.raw()?.request
        val errorBody = apiResponse?.errorBody()
        // string() reads and consumes the error body, so other code cannot read it from this
        // response again.
        val rawErrorBody = errorBody?.string()
        // Parses the body both as a list of errors and as a single auth error, then keeps the
        // first code, title and status from either; the result is null when no code is found or
        // when parsing throws.
        val h5ErrorBody = if (rawErrorBody.isNullOrEmpty()) null else rawErrorBody.run {
            try {
                val h5ErrorBody = AppInfo.gson.fromJson(this, CoreErrorBody::class.java)
                val xqErrorBody = AppInfo.gson.fromJson(this, CoreAuthErrorBody::class.java)
                val code = h5ErrorBody?.errors?.firstOrNull()?.code ?: xqErrorBody?.error?.code
                val title = (h5ErrorBody?.errors?.firstOrNull()?.title
                    ?: xqErrorBody?.error?.title
                    ?: xqErrorBody?.error?.exception?.message)
                val status = h5ErrorBody?.errors?.firstOrNull()?.status ?: xqErrorBody?.error?.status ?: xqErrorBody?.error?.statusCode
                if (code == null) {
                    null
                } else {
                    CoreErrorBody(listOf(CoreErrorBody.Error(title, code, status)))
                }
            } catch (ex: Exception) {
                null
            }
        }
        // A code from the body wins over the code derived from the exception type.
        val code = h5ErrorBody?.errors?.firstOrNull()?.code ?: getErrorCode(e)
        // When the body gave an error, its title is used even if null, which leaves message empty;
        // otherwise the text comes from ErrorMessages by HTTP status, or by -1 or -2.
        val errorString = if (h5ErrorBody?.errors?.isNotEmpty() == true) {
            h5ErrorBody?.errors?.firstOrNull()?.title
        } else if (e == null) {
            ErrorMessages.get(-1)
        } else e.let {
            if (it is HttpException) {
                ErrorMessages.get(it.code())
            } else if (it is IOException) {
                ErrorMessages.get(-2)
            } else if (it is AggregateException) {
                // A composite counts as a connection problem if any inner exception is a timeout,
                // connect, unknown-host or socket error.
                val gotNetworkError = it.exceptions.firstOrNull { e ->
                    e is SocketTimeoutException
                            || e is ConnectException
                            || e is UnknownHostException
                            || e is NetworkError
                } != null
                if (gotNetworkError) {
                    ErrorMessages.get(-2)
                } else {
                    it.message
                }
            } else {
                it.message
            }
        }
        // JSON bodies are wrapped as raw json, url-encoded forms as a map, multipart bodies stay as they are
        val payload = request?.body?.let { body -> okio.Buffer().also { body.writeTo(it) }.readUtf8() }?.takeIf { it.isNotEmpty() }?.let {
            // A body counts as JSON when it parses as either an object or an array.
            val isJsonBody = try {
                JSONObject(it)
                true
            } catch (ex: JSONException) {
                try {
                    JSONArray(it)
                    true
                } catch (ex: JSONException) {
                    false
                }
            }
            if (isJsonBody) {
                """
                    {
                        "type":"raw json",
                        "parameters":$it
                    }
                """.trimIndent().let { wrappedStr ->
                    try {
                        // Re-serializes the wrapper through AppInfo, keeping the unparsed wrapper
                        // text if that returns null or throws.
                        val rawJson = JsonParser.parseString(wrappedStr)
                        AppInfo.toJsonOrNull(rawJson) ?: wrappedStr
                    } catch (ex: Exception) {
                        wrappedStr
                    }
                }
            } else {
                // Bodies with the multipart marker skip form parsing and are stored unchanged.
                if (!it.contains("Content-Transfer-Encoding:")) {
                    // Each "&" part must hold exactly one "="; for "a=1&b&c=2=3", only a to 1 is
                    // kept.
                    val params = it.split(Regex("&")).mapNotNull {
                        if (!it.contains("=")) {
                            null
                        } else {
                            val keyValue = it.split("=")
                            if (keyValue.size != 2) {
                                null
                            } else {
                                URLDecoder.decode(keyValue[0], "UTF-8") to
                                        URLDecoder.decode(keyValue[1], "UTF-8")
                            }
                        }
                    }.toMap(HashMap<String, String>())
                    // When no pair is kept, for instance "abc", the text goes in as-is under type
                    // "unknown".
                    if (params.isEmpty()) {
                        """
                    {
                        "type":"unknown",
                        "parameters":$it
                    }
                    """.trimIndent()
                    } else {
                        AppInfo.toJsonOrNull(HashMap<String, Any?>().apply {
                            put("type", "form")
                            put("parameters", params)
                        })
                    }
                } else {
                    it
                }
            }
        }

        // Maps each header name to its value; a name that repeats keeps a single value.
        val headers = request?.headers?.let { nonNullHeaders ->
            nonNullHeaders.names().associateWithTo(HashMap<String, String?>()) {
                nonNullHeaders[it]
            }
        }
        val stackTrace = e?.stackTraceString()
        // request?.url.toString() gives the text "null" when there is no request.
        errorInfo = ErrorInfo(
            code = code,
            title = errorString,
            url = request?.url.toString(),
            headers = headers,
            payload = payload,
            stackTrace = stackTrace
        )
    }

    /**
     * Gives the HTTP status for HttpException, -2 for IOException or for a composite holding a
     * connection error, and -1 for null or anything else.
     */
    fun getErrorCode(e: Throwable?): Int {
        if (e == null) {
            return -1
        }
        return if (e is HttpException) {
            e.code()
        } else if (e is IOException) {
            -2
        } else if (e is AggregateException) {
            e.exceptions.firstOrNull {
                it is SocketTimeoutException
                        || it is ConnectException
                        || it is UnknownHostException
                        || it is NetworkError
            }?.let {
                -2
            } ?: -1
        } else {
            -1
        }
    }

    companion object Factory {
        @JvmField
        val factory: Factory = this

        /**
         * Both single-argument factories route through wrap.
         */
        fun create(throwable: Throwable?): ApiException = wrap(throwable)

        fun fromThrowable(throwable: Throwable?): ApiException = wrap(throwable)

        /** An ApiException with [errorCode] and [errorMessage], as if the server had sent them. */
        fun create(errorCode: Int, errorMessage: String): ApiException =
            wrap(createErrorResponse(errorCode, errorMessage))

        /**
         * Builds a 400 response whose JSON body holds the given code and message; JSONObject.quote
         * escapes the message, so quotes in it keep the JSON valid.
         */
        fun createErrorResponse(errorCode: Int, errorMessage: String): HttpException {
            val jsonString = """
                {
                  "error": {
                    "title": ${JSONObject.quote(errorMessage)},
                    "code": $errorCode,
                    "status": 400
                  }
                }
            """.trimIndent()
            val mediaTypeJson = "application/json; charset=utf-8".toMediaTypeOrNull()
            val content = jsonString.toResponseBody(mediaTypeJson)
            val response = Response.error<String>(400, content)
            val error = HttpException(response)
            return error
        }

        /**
         * Avoids wrapping an ApiException twice.
         */
        fun wrap(throwable: Throwable?): ApiException = try {
            if (throwable is ApiException) throwable else ApiException(throwable)
        } catch (ex: Exception) {
            // If building throws, for instance when reading the body fails or URLDecoder rejects
            // malformed input, the thrown exception is wrapped instead.
            ApiException(ex)
        }
    }
}
