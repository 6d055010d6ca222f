/*
 * Carries one meaning of a word: pronunciations as text and as mp3 fields, part of speech, an
 * English example, definitions in English and three other languages, and inflected forms. Every
 * property is nullable, so each can be absent on its own.
 */
package com.midalia.core.mvvm.model.data.text

import app.annotations.FieldAlias

/**
 * This is a plain class rather than a data class, so equals, hashCode and toString come from Any,
 * and two instances with equal values do not compare equal.
 */
class CoreTextDefinitionData(
    @FieldAlias("meaningId")
    val meaningId: Int?,
    @FieldAlias("pronunciationUk")
    val pronunciationUk: String?,
    @FieldAlias("pronunciationUs")
    val pronunciationUs: String?,
    @FieldAlias("pronunciationKk")
    val pronunciationKk: String?,
    @FieldAlias("pronunciationIpa")
    val pronunciationIpa: String?,
    @FieldAlias("pronunciationUkMp3")
    val pronunciationUkMp3: String?,
    @FieldAlias("pronunciationUsMp3")
    val pronunciationUsMp3: String?,
    @FieldAlias("pronunciationTtsMp3")
    val pronunciationTtsMp3: String?,
    @FieldAlias("pos")
    val pos: String?,
    @FieldAlias("posFullName")
    val posFullName: String?,
    @FieldAlias("englishExample")
    val englishExample: String?,
    @FieldAlias("englishDefinition")
    val englishDefinition: String?,
    @FieldAlias("chineseTraditionalDefinition")
    val chineseTraditionalDefinition: String?,
    @FieldAlias("japaneseDefinition")
    val japaneseDefinition: String?,
    @FieldAlias("vietnameseDefinition")
    val vietnameseDefinition: String?,
    @FieldAlias("wordPlural")
    val wordPlural: String?,
    @FieldAlias("wordPast")
    val wordPast: String?,
    @FieldAlias("wordDone")
    val wordDone: String?,
    @FieldAlias("wordIng")
    val wordIng: String?,
    @FieldAlias("wordThird")
    val wordThird: String?
)
