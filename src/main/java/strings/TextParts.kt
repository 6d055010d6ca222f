package strings

import app.caption.VideoCaptionsData
import io.reactivex.rxjava3.core.FlowableTransformer

/** Steps shared by the API responses. */
object TextParts {
    /** A caption lookup's answer as the id of the video its first caption belongs to. */
    @JvmField
    val RESPONSE_TRANSFORM = FlowableTransformer<VideoCaptionsData, Int> { captions -> captions.map { it.data.first().videoId } }
}
