/*
 * Holds an external URL with its title; data-class equality compares both fields.
 */
package com.renmetix.app.entertainment.setting.model

data class LiveExternalData (
    val externalURL: String,
    val title: String,
)
