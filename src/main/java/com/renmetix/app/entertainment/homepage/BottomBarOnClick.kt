/*
 * Callback taking the id of the bottom bar tab the user tapped.
 */
package com.renmetix.app.entertainment.homepage

interface BottomBarOnClick {
    fun onBottomBarClick(id: String)
}
