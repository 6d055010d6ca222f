package app.video

import app.base.RequestController
import com.midalia.core.mvvm.model.data.video.CoreVideoData

/**
 * Request controller for video data.
 */
class VideoViewModel : RequestController<CoreVideoData.Data>()
