/*
 * Wrapper holding one list of TextInfoData records under the alias data.
 */
package app.text.data

import app.annotations.FieldAlias

data class SearchHistoryData(
    @FieldAlias("data") var data: List<TextInfoData>
)
