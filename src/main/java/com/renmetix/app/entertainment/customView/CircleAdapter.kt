/*
 * Drives a looping pager whose first and last pages stand in for the far ends, keeping tab index
 * equal to page index minus one in both directions. Subclasses assign mViewPager and mTabLayout;
 * while either is null, its calls are skipped.
 */
package com.renmetix.app.entertainment.customView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

abstract class CircleAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm), ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {
    private var currentPosition = 0
    protected var mViewPager : ViewPager? = null
    protected var mTabLayout : TabLayout? = null

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) { }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Once scrolling settles, with count 5 page 0 jumps to 3 and page 4 jumps to 1,
            // without animation.
            if (currentPosition == 0) mViewPager?.setCurrentItem(count - 2, false)
            else if (currentPosition == count - 1) mViewPager?.setCurrentItem(1, false)
        }
    }

    override fun onPageSelected(position: Int) {
        currentPosition = position
        mTabLayout?.getTabAt(position - 1)?.select()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab throws here.
        mViewPager?.currentItem = tab!!.position + 1
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
