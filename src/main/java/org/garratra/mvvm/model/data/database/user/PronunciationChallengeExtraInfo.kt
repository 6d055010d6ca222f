package org.garratra.mvvm.model.data.database.user

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/*****************************
 * this is a extra info which record the text that user spoken and caption target
 * it also record feedback, and audioPath
 ***************************/
open class PronunciationChallengeExtraInfo(
        @PrimaryKey var id: Int = 0,
        var videoId: Int = 0,
        var spokenText: String = "",
        var targetText: String = "",
        var feedback: String = "",
        var audioPath: String = "",
        var thumbnailUrl: String = "",
) : RealmObject()
