package com.midalia.core.mvvm.model.data.remoteConfig

/**
 * The version info of Remote Config: the update thresholds of release and debug builds.
 */
data class VersionInfoData(val release: Release?, val debug: Debug?) {
    data class Release(val recommendedUpdateVersion: Int?, val forceUpdateVersion: Int?)
    data class Debug(val recommendedUpdateVersion: Int?, val forceUpdateVersion: Int?)
}
