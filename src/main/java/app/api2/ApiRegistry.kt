package app.api2

import app.injection2.CoreApiHolder
import app.network.api.ArticleApi
import app.network.api.FavoriteApi
import app.network.api.ListApi
import app.network.api.MainApi
import app.network.api.ProductApi
import app.network.api.ReportApi
import app.network.api.SearchApi
import app.network.api.ShareApi
import app.network.api.TagApi
import app.network.api.UploadApi
import app.network.api.UserApi
import retrofit2.Retrofit

class ApiRegistry(private val api: Retrofit) : CoreApiHolder(api) {

    /**
     * Each service is created only on first use, and lazy's default locking keeps it to one
     * instance even when first calls race.
     */
    private val bookApi = lazy { api.create(MainApi::class.java) }

    private val historyApi = lazy { api.create(UserApi::class.java) }

    private val courseApi = lazy { api.create(UploadApi::class.java) }

    private val textApi = lazy { api.create(SearchApi::class.java) }

    private val dataApi = lazy { api.create(ShareApi::class.java) }

    private val viewModelApi = lazy { api.create(ListApi::class.java) }

    private val fetcherApi = lazy { api.create(ArticleApi::class.java) }

    private val loggerApi = lazy { api.create(FavoriteApi::class.java) }

    private val sessionApi = lazy { api.create(ReportApi::class.java) }

    private val searchApi = lazy { api.create(TagApi::class.java) }

    private val productApi = lazy { api.create(ProductApi::class.java) }

    /** The captions list service, as the feed loader reads it. */
    @JvmField val videoApi: Lazy<ListApi> = viewModelApi

    /** The product-history service. */
    fun getProductApi(): ProductApi = productApi.value

    /**
     * Only these services are exposed; the other lazies are never read here.
     */
    fun getBookApi(): MainApi = bookApi.value

    /** The book service and the text service under the names the Java requests call. */
    fun getMainApi(): MainApi = bookApi.value

    fun getSearchApi(): SearchApi = textApi.value

    fun getApi(): MainApi = bookApi.value

    /** The book service under the name the saved-books fetch step calls. */
    fun getDownloader(): MainApi = bookApi.value

    /** getSearchApi and the share API's holder under the names the cached fetch steps (WordFunction) use. */
    fun createSearchApi(): SearchApi = textApi.value

    @JvmField
    val `promoteApi$delegate`: Lazy<ShareApi> = dataApi

    /** The tag and upload APIs as providers, as the fetch steps (WordListFunction, FetchFunction) get them. */
    @JvmField
    val cplApi: javax.inject.Provider<TagApi> = javax.inject.Provider { searchApi.value }

    @JvmField
    val userApi: javax.inject.Provider<UploadApi> = javax.inject.Provider { courseApi.value }

    fun getHistoryApi(): UserApi = historyApi.value

    fun getTextApi(): SearchApi = textApi.value

    /** The daily picks' service. */
    fun getArticleApi(): ArticleApi = fetcherApi.value

    /** The form posts (feedback, account deletion). */
    val uploadApi: UploadApi
        get() = courseApi.value

    /** The short-link service the share presenter posts to. */
    val shareApi: ReportApi
        get() = sessionApi.value
}
