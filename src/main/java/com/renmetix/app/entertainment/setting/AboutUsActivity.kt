/*
 * Shows the static About screen. It inflates the view binding, paints the root and toolbar white,
 * and sets the toolbar's title and back icon. A white status bar is applied each time the activity
 * starts.
 */
package com.renmetix.app.entertainment.setting

import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.databinding.ActivityAboutUsBinding
import com.renmetix.app.entertainment.util.StatusBarUtil
import com.renmetix.app.entertainment.util.Util

class AboutUsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAboutUsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so edge-to-edge drawing is in place before the window
        // content is created.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        Util.shinkStatusBarGap(binding.root)
        binding.vSettingToolbar.apply {
            setTitle(resources.getString(R.string.about_title))
            setTitleColor(R.color.tool_bar_title)
            setIcon(R.drawable.ic_back_gray)
            setBackgroundColor(ContextCompat.getColor(this@AboutUsActivity, R.color.white))
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart rather than onCreate, so the status bar colour is applied again whenever
        // the screen becomes visible.
        StatusBarUtil.setStatusBar(window, R.color.white)
    }
}
