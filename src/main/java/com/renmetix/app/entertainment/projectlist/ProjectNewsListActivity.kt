/*
 * Hosts a project's news list with a white toolbar and status bar and an optional watermark.
 * onCreate inflates the layout, starts the watermark ad request, subscribes to its result and then
 * places a ProjectNewsListFragment for the project id taken from the launch intent. getWaterMark
 * must run before observeViewModel, because that is where the lateinit adViewModel is assigned.
 */
package com.renmetix.app.entertainment.projectlist

import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.ad.TempData
import com.renmetix.app.entertainment.ad.viewmodel.AdViewModel
import com.renmetix.app.entertainment.databinding.ActivityProjectNewsListBinding
import com.renmetix.app.entertainment.util.StatusBarUtil
import com.renmetix.app.entertainment.util.Util
import com.renmetix.app.entertainment.util.WaterMarkUtil

class ProjectNewsListActivity : AppCompatActivity() {
    companion object {
        /**
         * Extra key under which getProjectId reads the project id as an Int.
         */
        val KEY_PROJECT_ID = "key_project_id"
    }

    private lateinit var adViewModel: AdViewModel
    lateinit var activityProjectNewsListBinding: ActivityProjectNewsListBinding

    override fun onStart() {
        super.onStart()
        // Reapplied each time the screen becomes visible.
        StatusBarUtil.setStatusBar(window, R.color.white)
    }

    private fun getProjectId(): Int {
        val bundle: Bundle? = this.intent?.extras
        // Falls back to 0 when the intent has no extras or no such key.
        return bundle?.getInt(KEY_PROJECT_ID, 0) ?:0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        activityProjectNewsListBinding = ActivityProjectNewsListBinding.inflate(layoutInflater)
        setContentView(activityProjectNewsListBinding.root)
        activityProjectNewsListBinding.root.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        Util.shinkStatusBarGap(activityProjectNewsListBinding.root)
        getWaterMark()
        setToolbar()
        observeViewModel()
        setFragment()
    }

    private fun getWaterMark() {
        adViewModel = ViewModelProvider(this)[AdViewModel::class.java]
        // ad location used for the watermark on this screen
        val adDataList = TempData.allAdData.filter {
            it.adLocationId == 24
        }
        // Only the first ad for the location is fetched; when there is none, no request is made
        // and the watermark stays unset.
        if (adDataList.isNotEmpty()) {
            adViewModel.fetchApiAd(adDataList[0])
        }
    }

    private fun setFragment() {
        // Because the fragment is replaced, a recreated activity swaps in a fresh fragment instead
        // of stacking a second one.
        val projectNewsListFragment = ProjectNewsListFragment(getProjectId())
        // commitAllowingStateLoss lets the transaction go through even after state has been saved,
        // at the cost that it may not be restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.vContentLayout, projectNewsListFragment)
            .commitAllowingStateLoss()
    }

    private fun setToolbar() {
        activityProjectNewsListBinding.vToolbar.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        activityProjectNewsListBinding.vToolbar.setTitleColor(
             R.color.tool_bar_title
        )
        activityProjectNewsListBinding.vToolbar.navigationIcon = ContextCompat.getDrawable(
            this,
            R.drawable.ic_back_black
        )
    }


    private fun observeViewModel() {
        adViewModel.apiAd.observe(this) {
            if (it != null) {
                WaterMarkUtil.setWaterMark(this, activityProjectNewsListBinding.vWaterMark, it)
            }
        }
    }
}
