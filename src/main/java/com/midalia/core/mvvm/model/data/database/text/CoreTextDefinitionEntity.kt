package com.midalia.core.mvvm.model.data.database.text

import io.realm.RealmObject

/**
 * The text table's definition rows, listed beside CoreTextEntity in CoreDatabase.TextTableModule;
 * nothing reads or writes a field of it.
 */
open class CoreTextDefinitionEntity : RealmObject()
