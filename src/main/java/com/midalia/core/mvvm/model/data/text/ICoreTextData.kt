package com.midalia.core.mvvm.model.data.text

import com.midalia.core.mvvm.model.data.cefr.CoreCefr

/** The fields of a text as the server sends it; [CoreTextData] holds them. */
interface ICoreTextData {
    val definitions: List<CoreTextDefinitionData>?
    val id: Int
    val resources: CoreTextData.Resources?
    val text: String?
    val word: String?
    val CEFRLevel: CoreCefr?
    val CEFRLevelTag: String?
    val cefrLevel: CoreCefr?
    val cefrLevelTag: String?
    val examLabels: List<String>?
    val termFrequency: Int?
}
