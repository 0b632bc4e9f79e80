/*
 * Plain mutable data for one bottom-bar entry; every field defaults to empty or false.
 */
package com.renmetix.app.entertainment.homepage.model

class BottomBarModel(
    var id: String = "",
    var title: String = "",
    var icon: String = "",
    var isSelect: Boolean = false

)
