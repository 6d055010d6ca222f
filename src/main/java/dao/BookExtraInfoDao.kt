/*
 * Declares BookExtraInfoDao, an AppContainer subclass adding no members.
 */
package dao

import app.data.AppContainer

class BookExtraInfoDao: AppContainer() {

}
