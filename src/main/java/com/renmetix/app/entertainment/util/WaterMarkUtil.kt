package com.renmetix.app.entertainment.util

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.renmetix.app.entertainment.ad.model.APIAdModel

object WaterMarkUtil {

    /**
     * Shows the watermark ad's image in the view; a tap opens the ad's URL. An ad without an
     * image hides the view.
     */
    fun setWaterMark(context: Context, view: ImageView?, apiAdModel: APIAdModel) {
        view ?: return
        if (apiAdModel.imgUrl.isEmpty()) {
            view.visibility = View.GONE
            view.setOnClickListener(null)
            return
        }
        view.loadImageNoHolder(context, apiAdModel.imgUrl)
        view.visibility = View.VISIBLE
        view.setOnClickListener {
            IntentUtil.startUrl(context, apiAdModel.url)
        }
    }
}
