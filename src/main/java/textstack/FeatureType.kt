/*
 * Names the kinds of feature that a text stack entry can show.
 */
package textstack

enum class FeatureType {
    VideoCaption, RelatedWords, ExampleSentences
}
