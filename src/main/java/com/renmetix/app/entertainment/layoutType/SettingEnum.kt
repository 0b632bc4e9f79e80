/*
 * Integer codes for the two layout settings, default and big.
 */
package com.renmetix.app.entertainment.layoutType

interface SettingEnum {
    companion object {
        const val DEFAULT_LAYOUT: Int = 0
        const val BIG_LAYOUT: Int = 1
    }
}
