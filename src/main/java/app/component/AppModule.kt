package app.component

import app.analytics2.InstallAnalytics
import app.api2.ApiRegistry
import app.cache.jobs.DefaultCacheStore
import app.cache.jobs.TextCacheStore
import app.dialog.BaseDialog
import app.fragment.BaseFragment
import app.holder.BaseHolder
import app.link.AppNavigator
import app.promotion.PromotionHolder
import app.promotion.PromotionPreferences
import app.toast.ToastLayoutProvider
import org.garratra.constant.Constant
import org.garratra.module.database.Database
import viewmodel.ViewModelFactory

/**
 * App-wide dependency source. Besides accessors, an implementation must also handle starting and
 * stopping sync and clearing cached data.
 */
interface AppModule {
  fun constant(): Constant

  fun database(): Database

  fun statisticsStore(): ApiRegistry

  fun textRepository(): ToastLayoutProvider

  fun reviewStore(): PromotionPreferences

  fun dictionaryService(): AppNavigator

  fun bookRepository(): InstallAnalytics

  fun userRepository(): TextCacheStore

  fun config(): DefaultCacheStore

  fun promotionHolder(): PromotionHolder

  /**
   * Null: the graph builds no view-model factory, so the Application falls back to the kit's own.
   */
  fun settingsStore(): ViewModelFactory?

  fun startSync()

  fun stopSync()

  fun clearCache()

  /**
   * The base classes take their services from CoreKit, so members injection has nothing to set.
   */
  fun inject(holder: BaseHolder)

  fun inject(fragment: BaseFragment)

  fun inject(dialog: BaseDialog)
}
