package com.renmetix.app.entertainment.fontsize

/**
 * The stored font size is an index into these values, so their order must stay.
 */
enum class FontSizeEnum {
    SMALL, NORMAL, MIDDLE, LARGE
}
