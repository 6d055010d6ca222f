/*
 * Holds a BookExtraInfoDao that is created only on first access.
 */
package app.viewmodel2

import app.base.BaseViewModel
import dao.BookExtraInfoDao

class HelperViewModel : BaseViewModel() {

  val helperLazy = lazy { BookExtraInfoDao() }

}
