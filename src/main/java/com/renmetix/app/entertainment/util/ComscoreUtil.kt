/*
 * Starts the analytics library: init registers the app name and a publisher client on the global
 * configuration, then starts collection with the given context.
 */
package com.renmetix.app.entertainment.util

import android.content.Context
import com.comscore.Analytics
import com.comscore.PublisherConfiguration

class ComscoreUtil {
    companion object{
        fun init(context: Context){
            val comscoreConfig = PublisherConfiguration.Builder().publisherId("YOUR_COMSCORE_PUBLISHER_ID").build()

            Analytics.getConfiguration().setApplicationName("sete_android_v2")
            Analytics.getConfiguration().addClient(comscoreConfig)
            Analytics.start(context)
        }
    }

}
