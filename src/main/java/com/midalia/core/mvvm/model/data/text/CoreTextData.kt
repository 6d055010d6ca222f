/*
 * Holds one text entry as an immutable value that implements ICoreTextData. Every property except
 * id is nullable, and each FieldAlias key matches its property name.
 */
package com.midalia.core.mvvm.model.data.text

import app.annotations.FieldAlias
import com.midalia.core.mvvm.model.data.cefr.CoreCefr

/**
 * CEFRLevel/CEFRLevelTag and cefrLevel/cefrLevelTag are separate properties that differ only in
 * letter case, so each pair is read on its own and neither fills in for the other.
 */
data class CoreTextData(
    @FieldAlias("definitions")
    override val definitions: List<CoreTextDefinitionData>?,
    @FieldAlias("id")
    override val id: Int,
    @FieldAlias("resources")
    override val resources: Resources?,
    @FieldAlias("text")
    override val text: String?,
    @FieldAlias("word")
    override val word: String?,
    @FieldAlias("CEFRLevel")
    override val CEFRLevel: CoreCefr?,
    @FieldAlias("CEFRLevelTag")
    override val CEFRLevelTag: String?,
    @FieldAlias("cefrLevel")
    override val cefrLevel: CoreCefr?,
    @FieldAlias("cefrLevelTag")
    override val cefrLevelTag: String?,
    @FieldAlias("examLabels")
    override val examLabels: List<String>?,
    @FieldAlias("termFrequency")
    override val termFrequency: Int?
) :ICoreTextData{
    /**
     * Links the entry to related items by id, and any of the three ids may be null on its own.
     */
    data class Resources(
        @FieldAlias("captionsDetailId")
        val captionsDetailId: Int?,
        @FieldAlias("videoId")
        val videoId: Int?,
        @FieldAlias("speakingId")
        val speakingId: Int?
    )
}
