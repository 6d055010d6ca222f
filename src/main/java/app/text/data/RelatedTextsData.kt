package app.text.data

import app.annotations.FieldAlias

data class RelatedTextsData(
    @FieldAlias("data") var data: Data
) {
    /**
     * Antonyms and synonyms are separate non-null lists; either may be empty.
     */
    data class Data(
        @FieldAlias("antonyms") var antonyms: List<TextInfoData>,
        @FieldAlias("synonyms") var synonyms: List<TextInfoData>
    ) {
        /** The synonyms and the antonyms: the main and the extra list the sync step looks up. */
        fun getData() = synonyms
        fun getExtraData() = antonyms
    }
}
