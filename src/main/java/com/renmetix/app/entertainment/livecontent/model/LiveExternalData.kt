/*
 * Immutable pair of an external URL string and its title.
 */
package com.renmetix.app.entertainment.livecontent.model

data class LiveExternalData(
    val externalURL:String,
    val title:String
)
