package com.midalia.core.module.network

import okhttp3.Request as HeaderSource

// Formats one header name with its value as a log line.
internal class HeaderFormatter(val headerSource: HeaderSource) : (String) -> String {
    override fun invoke(key: String): String {
        // Right-aligns the 10-character label in 14 columns; a missing header prints "key:null".
        return "%14s%s".format("headers : ", "$key:${headerSource.headers[key]}")
    }
}
