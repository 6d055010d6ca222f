package app.lesson.query

import androidx.lifecycle.MutableLiveData
import app.filter.TextFilterRequestData
import app.text.data.TextInfoData
import androidx.paging.DataSource

class TextDataSourceFactory(private val url: String, private val filterData: TextFilterRequestData, private val loadSize: Int) : DataSource.Factory<Int, TextInfoData>() {
    var dataSource: TextDataSource = TextDataSource(url, filterData, loadSize)
        private set
    val sourceLiveData: MutableLiveData<TextDataSource> = MutableLiveData()


    /**
     * Every call returns the current dataSource, replaced by a new one once it has been invalidated,
     * after publishing it to sourceLiveData.
     */
    override fun create(): DataSource<Int, TextInfoData> {
        if (this.dataSource.isInvalid) {
            this.dataSource = TextDataSource(url, filterData, loadSize)
        }
        sourceLiveData.postValue(this.dataSource)
        return this.dataSource
    }
}
