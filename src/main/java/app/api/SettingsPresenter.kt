package app.api

import app.core.CoreKitAccessor

/** Request holder of the item detail requests (ItemIdsFetchFunction). */
class SettingsPresenter : CoreKitAccessor()
