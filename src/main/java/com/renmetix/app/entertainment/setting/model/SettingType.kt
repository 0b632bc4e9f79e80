package com.renmetix.app.entertainment.setting.model

/**
 * imageRes is a drawable resource id, or -1 when the typed array has none.
 */
class SettingType(val type:String, val imageRes: Int, val showArrow: Boolean)
