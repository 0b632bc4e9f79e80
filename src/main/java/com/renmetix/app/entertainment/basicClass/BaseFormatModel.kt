package com.renmetix.app.entertainment.basicClass

/**
 * One row of a mixed list: type picks the row layout, item holds its data.
 */
class BaseFormatModel(
    var type: Int,
    var item: Any?,
    var sort: Int = 0,
    var videoImage: String = ""
)
