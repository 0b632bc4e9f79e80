/*
 * Builds BannerFragment pages for a ViewPager from OverAllInfoModel items, adding an extra page at
 * each end so the sequence wraps around; the pager and tabs are handed to the CircleAdapter base.
 */
package com.renmetix.app.entertainment.news

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.renmetix.app.entertainment.customView.CircleAdapter
import com.renmetix.app.entertainment.overallinfo.model.OverAllInfo

class BannerAdapter(
    fm: FragmentManager,
    private var data: ArrayList<OverAllInfo.OverAllInfoModel>,
    viewPager: ViewPager?,
    tabLayout: TabLayout?
) : CircleAdapter(fm) {
    init {
        mTabLayout = tabLayout
        mViewPager = viewPager
    }

    override fun getItem(position: Int): Fragment {
        // With 3 items there are 5 pages: position 0 shows data[2], positions 1 to 3 show data[0]
        // to data[2], and position 4 shows data[0].
        return if (position == 0) {
            BannerFragment.newInstance(data[data.size - 1])
        } else if (position > 0 && position <= data.size) {
            BannerFragment.newInstance(data[position - 1])
        } else {
            BannerFragment.newInstance(data[0])
        }
    }

    override fun getCount(): Int {
        // A single item gets no padding pages, so the count stays 1.
        return if(data.size !=1) data.size+2 else data.size
    }

}
