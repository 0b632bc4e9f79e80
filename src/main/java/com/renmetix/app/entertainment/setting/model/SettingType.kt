package com.renmetix.app.entertainment.setting.model

/**
 * imgArray is a resource id, or -1 when the typed array has none.
 */
class SettingType(val type:String, val imgArray: Int, val showArrow: Boolean)
