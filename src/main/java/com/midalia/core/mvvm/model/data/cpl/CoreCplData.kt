package com.midalia.core.mvvm.model.data.cpl

/**
 * The result of a CPL request, as CplHolder passes it on; no caller reads its fields.
 */
class CoreCplData
