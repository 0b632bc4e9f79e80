/*
 * Pairs an untyped payload with an Int type tag; readers must check or cast data themselves.
 */
package com.renmetix.app.entertainment.setting.model

data class LiveContentViewData(val data: Any, val type: Int)
