/*
 * A callback that LayoutTypeChangeReceiver invokes when a layout-change broadcast arrives.
 */
package com.renmetix.app.entertainment.layoutType

interface LayoutTypeChangeListener {
    fun onLayoutTypeChange()
}
