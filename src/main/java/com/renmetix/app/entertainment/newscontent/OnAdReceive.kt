/*
 * Callback through which CoverAdReceiver hands a positioned cover ad model to its listener.
 */
package com.renmetix.app.entertainment.newscontent

import com.renmetix.app.entertainment.ad.model.AdModel

interface OnAdReceive {
    fun onDfpAdReceive(adModel: AdModel)
}
