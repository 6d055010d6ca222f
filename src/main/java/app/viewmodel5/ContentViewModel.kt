package app.viewmodel5

import androidx.lifecycle.LiveData as u78b
import androidx.lifecycle.MutableLiveData as u78c
import androidx.lifecycle.Transformations as u795

import app.action.PagingConfig
import app.base.BaseViewModel
import app.lambda.LambdaGroup
import app.settings.SettingFragment
import app.tasks2.SearchFragment
import app.tasks2.ThumbnailMapper

class ContentViewModel : BaseViewModel() {
    private val lazyStore = lazy { PagingConfig() }

    val query = u78c<String>()
    /**
     * filtered is derived from query; titles and thumbnails both derive from filtered, so all
     * three follow changes to query.
     */
    val filtered = u795.map(
        query,
        LambdaGroup(this, 6)
    ) as u78b<String?>
    val titles = u795.switchMap(
        filtered, SearchFragment.INSTANCE
    ) as u78b<String>
    val thumbnails = u795.switchMap(
        filtered, ThumbnailMapper.INSTANCE
    ) as u78b<PagingConfig?>

    init {
        u795.switchMap(
            filtered, SettingFragment.INSTANCE
        )
    }
}
