/*
 * Pairs a row payload of any type with an Int view-type code.
 */
package com.renmetix.app.entertainment.setting.model

class SettingData(val data:Any, val type:Int)
