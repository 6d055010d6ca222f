/*
 * Declares eight getters, each returning a dialog type except getSyncManager, which returns a
 * PromoteCenter.
 */
package app.component

import app.actions.PromoteCenter
import app.book.dialog.AddTextToBookDialog
import app.dialog2.TelescopeDialog
import app.dialog2.TextSearchDialog
import app.loading.LoadingDialogFragment
import app.promo.PromoteCompanionAppDialog as PromoteMidaLiaDialog
import cefr.dialog.CefrDialog
import login.LoginDialog

interface AppComponent {
  fun getLocalStore(): PromoteMidaLiaDialog

  fun getPreferences(): LoginDialog

  fun getLogger(): TextSearchDialog

  fun getNetworkClient(): AddTextToBookDialog

  fun getImageLoader(): CefrDialog

  fun getAnalytics(): LoadingDialogFragment

  fun getRouter(): TelescopeDialog

  fun getSyncManager(): PromoteCenter
}
