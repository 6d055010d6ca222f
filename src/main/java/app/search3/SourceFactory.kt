package app.search3

import androidx.lifecycle.MutableLiveData
import app.caption.VideoCaptionsData
import androidx.paging.DataSource as AbstractPagingSource

class SourceFactory(url: String) : AbstractPagingSource.Factory<Int, VideoCaptionsData.Caption>() {
    private val dataSource = PageDataSource(url)
    val liveData: MutableLiveData<PageDataSource> = androidx.lifecycle.MutableLiveData()

    override fun create(): AbstractPagingSource<Int, VideoCaptionsData.Caption> {
        // Every call returns the one source built in the constructor and stores it in liveData
        // again.
        liveData.postValue(dataSource)
        return dataSource
    }
}
