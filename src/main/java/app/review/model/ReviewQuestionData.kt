/*
 * Immutable data classes nest a review response: a wrapper holds Data, Data holds a list of
 * ReviewQuestion entries, and each entry pairs a text and textId with one Question. Question
 * offers six nullable exercise variants, each its own nested class, and the types do not require
 * any particular number of them to be set. Every property carries a FieldAlias whose string equals
 * the property's own name. As data classes, all of them compare, hash and copy by their property
 * values, with lists compared element by element.
 */
package app.review.model

import app.annotations.FieldAlias

data class ReviewQuestionData(
    @FieldAlias("data")
    val `data`: Data
) {
    data class Data(
        @FieldAlias("items")
        val items: List<ReviewQuestion>
    ) {
        data class ReviewQuestion(
            @FieldAlias("question")
            val question: Question,
            @FieldAlias("text")
            val text: String,
            @FieldAlias("textId")
            val textId: Int
        ) {
            /**
             * All six variants are nullable and have no default values, so a constructor call must
             * pass each one, using null for absent variants. Readers must check which variants are
             * set before using them.
             */
            data class Question(
                @FieldAlias("explanationChoice")
                val explanationChoice: ExplanationChoice?,
                @FieldAlias("explanationDictation")
                val explanationDictation: ExplanationDictation?,
                @FieldAlias("soundDictation")
                val soundDictation: SoundDictation?,
                @FieldAlias("textChoice")
                val textChoice: TextChoice?,
                @FieldAlias("videoChoice")
                val videoChoice: VideoChoice?,
                @FieldAlias("videoDictation")
                val videoDictation: VideoDictation?
            ) {
                /**
                 * Nothing here ties answerIndex to the options list, so code that indexes options
                 * with it should check the bounds first.
                 */
                data class ExplanationChoice(
                    @FieldAlias("answerIndex")
                    val answerIndex: Int,
                    @FieldAlias("explanation")
                    val explanation: List<String>,
                    @FieldAlias("options")
                    val options: List<String>
                )

                data class ExplanationDictation(
                    @FieldAlias("explanation")
                    val explanation: List<String>
                )

                /**
                 * Unlike ExplanationChoice, options here is a list of lists of strings, so each
                 * option is itself a sequence of strings.
                 */
                data class SoundDictation(
                    @FieldAlias("audioUrl")
                    val audioUrl: String,
                    @FieldAlias("examples")
                    val examples: List<String>,
                    @FieldAlias("answerIndex")
                    val answerIndex: Int,
                    @FieldAlias("options")
                    val options: List<List<String>>
                )

                /**
                 * This has the same answerIndex and nested-list options shape as SoundDictation,
                 * but no audio URL or examples.
                 */
                data class TextChoice(
                    @FieldAlias("answerIndex")
                    val answerIndex: Int,
                    @FieldAlias("options")
                    val options: List<List<String>>
                )

                data class VideoChoice(
                    @FieldAlias("answerIndex")
                    val answerIndex: Int,
                    @FieldAlias("caption")
                    val caption: Caption,
                    @FieldAlias("options")
                    val options: List<String>,
                    @FieldAlias("texts")
                    val texts: List<Text>,
                    @FieldAlias("videoId")
                    val videoId: Int,
                    @FieldAlias("youtubeId")
                    val youtubeId: String
                ) {
                    // This Caption names its identifier captionId, while the Caption inside
                    // VideoDictation names it id. They are separate types, so one can't be passed
                    // where the other is expected.
                    data class Caption(
                        @FieldAlias("captionId")
                        val captionId: Int,
                        @FieldAlias("duration")
                        val duration: Float,
                        @FieldAlias("originalText")
                        val originalText: String,
                        @FieldAlias("startAt")
                        val startAt: Float,
                        @FieldAlias("translatedText")
                        val translatedText: String
                    )

                    // VideoChoice.Text and VideoDictation.Text have identical properties but are
                    // distinct classes, so instances of one never compare equal to instances of
                    // the other.
                    data class Text(
                        @FieldAlias("isBlank")
                        val isBlank: Boolean,
                        @FieldAlias("text")
                        val text: String
                    )
                }

                /**
                 * This keeps VideoChoice's caption, texts and video identifiers but has no
                 * answerIndex or options.
                 */
                data class VideoDictation(
                    @FieldAlias("caption")
                    val caption: Caption,
                    @FieldAlias("texts")
                    val texts: List<Text>,
                    @FieldAlias("videoId")
                    val videoId: Int,
                    @FieldAlias("youtubeId")
                    val youtubeId: String
                ) {
                    data class Caption(
                        @FieldAlias("duration")
                        val duration: Float,
                        @FieldAlias("id")
                        val id: Int,
                        @FieldAlias("originalText")
                        val originalText: String,
                        @FieldAlias("startAt")
                        val startAt: Float,
                        @FieldAlias("translatedText")
                        val translatedText: String
                    )

                    data class Text(
                        @FieldAlias("isBlank")
                        val isBlank: Boolean,
                        @FieldAlias("text")
                        val text: String
                    )
                }
            }
        }
    }
}
