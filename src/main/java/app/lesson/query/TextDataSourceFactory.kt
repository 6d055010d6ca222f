package app.lesson.query

import androidx.lifecycle.MutableLiveData as u78c
import app.filter.TextFilterRequestData
import app.text.data.TextInfoData
import i1.u52e

class TextDataSourceFactory(url: String, filterData: TextFilterRequestData, loadSize: Int) : u52e.u37f<Int, TextInfoData>() {
    val dataSource: TextDataSource = TextDataSource(url, filterData, loadSize)
    val sourceLiveData: u78c<TextDataSource> = u78c()


    /**
     * Every call returns the one dataSource built in the constructor, after publishing it to
     * sourceLiveData.
     */
    override fun Ϳ(): u52e<Int, TextInfoData> {
        sourceLiveData.`֏`(this.dataSource)
        return this.dataSource
    }
}
