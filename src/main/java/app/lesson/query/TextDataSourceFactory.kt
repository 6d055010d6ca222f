package app.lesson.query

import androidx.lifecycle.MutableLiveData as u78c
import app.filter.TextFilterRequestData
import app.text.data.TextInfoData
import androidx.paging.DataSource as u52e

class TextDataSourceFactory(url: String, filterData: TextFilterRequestData, loadSize: Int) : u52e.Factory<Int, TextInfoData>() {
    val dataSource: TextDataSource = TextDataSource(url, filterData, loadSize)
    val sourceLiveData: u78c<TextDataSource> = u78c()


    /**
     * Every call returns the one dataSource built in the constructor, after publishing it to
     * sourceLiveData.
     */
    override fun create(): u52e<Int, TextInfoData> {
        sourceLiveData.postValue(this.dataSource)
        return this.dataSource
    }
}
