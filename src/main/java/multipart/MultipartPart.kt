package multipart

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * A text field of a multipart request; tells [progressListener] how many of its bytes were written.
 */
class MultipartPart(value: String) : RequestBody() {
    private val bytes = value.toByteArray()
    var progressListener: ((written: Long) -> Unit)? = null

    override fun contentType() = "text/plain; charset=utf-8".toMediaType()

    override fun contentLength() = bytes.size.toLong()

    override fun writeTo(sink: BufferedSink) {
        sink.write(bytes)
        progressListener?.invoke(contentLength())
    }
}
