package multipart

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink

/**
 * A field of a multipart request, a text or a file's [RequestBody]; tells [progressListener] how
 * many of its bytes were written.
 */
class MultipartPart(private val body: RequestBody) : RequestBody() {
    constructor(value: String) : this(value.toByteArray().toRequestBody("text/plain; charset=utf-8".toMediaType()))

    var progressListener: ((written: Long) -> Unit)? = null

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength() = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        body.writeTo(sink)
        progressListener?.invoke(contentLength())
    }
}
