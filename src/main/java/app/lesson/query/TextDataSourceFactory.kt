package app.lesson.query

import androidx.lifecycle.MutableLiveData as u78c
import app.filter.TextFilterRequestData
import app.text.data.TextInfoData
import androidx.paging.DataSource as u52e

class TextDataSourceFactory(private val url: String, private val filterData: TextFilterRequestData, private val loadSize: Int) : u52e.Factory<Int, TextInfoData>() {
    var dataSource: TextDataSource = TextDataSource(url, filterData, loadSize)
        private set
    val sourceLiveData: u78c<TextDataSource> = u78c()


    /**
     * Every call returns the current dataSource, replaced by a new one once it has been invalidated,
     * after publishing it to sourceLiveData.
     */
    override fun create(): u52e<Int, TextInfoData> {
        if (this.dataSource.isInvalid) {
            this.dataSource = TextDataSource(url, filterData, loadSize)
        }
        sourceLiveData.postValue(this.dataSource)
        return this.dataSource
    }
}
