/*
 * Ad placement configuration record with page, location, mode, code, repeat and size fields. Only
 * adCode, repeats and apP_DFPSize can be changed after construction.
 */
package com.renmetix.app.entertainment.ad.model

class AdModel(
    val webPageId: Int,
    val pageName: String,
    val pageGroupId: Int,
    val adLocationId: Int,
    val locationName: String,
    val adDetailId: Int,
    val adMode: Int,
    val adModeName: String,
    var adCode: String,
    var repeats: String,
    val closeCountDown: Int,
    val adSizeScale: String,
    var apP_DFPSize: String
) {
    /**
     * Builds a record from only a code and a repeat value, with every other integer 0 and every
     * other string empty.
     */
    constructor(adCode: String, repeats: String) : this(
        0,
        "",
        0,
        0,
        "",
        0,
        0,
        "",
        adCode,
        repeats,
        0,
        "",
        ""
    )
}
