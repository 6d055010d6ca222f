package com.midalia.core.mvvm.model.data.cefr

/**
 * The CEFR level of a word, from A1 (beginner) to C2.
 */
enum class CoreCefr {
    A1, A2, B1, B2, C1, C2;

    /** The level's name, as the CEFR guide titles its pages. */
    val value: String get() = name
}
