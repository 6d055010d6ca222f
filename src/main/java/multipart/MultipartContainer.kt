package multipart

/**
 * The parts of one multipart request: reports to [uploadProgressListener] the share of all their
 * bytes written so far, from 0 to 1.
 */
class MultipartContainer(map: Map<String, MultipartPart>, var uploadProgressListener: ((Float) -> Unit)?) {
    val parts: Collection<MultipartPart?> = map.values
    private var written = 0L

    init {
        val total = parts.sumOf { it!!.contentLength() }.coerceAtLeast(1)
        parts.forEach { part ->
            part!!.progressListener = { bytes ->
                written += bytes
                uploadProgressListener?.invoke(written.toFloat() / total)
            }
        }
    }
}
