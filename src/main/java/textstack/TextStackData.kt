/*
 * Holds one entry's text, an expanded flag that starts true, and its feature, which defaults to
 * VideoCaption.
 */
package textstack

data class TextStackData(
    val text: String,
    var isExpanded: Boolean = true,
    var stackFeature: FeatureType = FeatureType.VideoCaption
)
