package app.search3

import androidx.lifecycle.MutableLiveData
import app.caption.VideoCaptionsData
import androidx.paging.DataSource as AbstractPagingSource

class SourceFactory(private val url: String) : AbstractPagingSource.Factory<Int, VideoCaptionsData.Caption>() {
    private var dataSource = PageDataSource(url)
    val liveData: MutableLiveData<PageDataSource> = androidx.lifecycle.MutableLiveData()

    override fun create(): AbstractPagingSource<Int, VideoCaptionsData.Caption> {
        // Every call returns the current source, building a new one once the previous source has
        // been invalidated, and stores it in liveData again.
        if (dataSource.isInvalid) dataSource = PageDataSource(url)
        liveData.postValue(dataSource)
        return dataSource
    }
}
