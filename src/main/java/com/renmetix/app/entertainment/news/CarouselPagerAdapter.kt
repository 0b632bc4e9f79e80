/*
 * Supplies CarousalFragment pages for a ViewPager with the same wrap-around layout as
 * BannerAdapter: one extra page at each end copies the item from the opposite end, and a single
 * item gets no extra pages. Every page shares the same id list and height callback.
 */
package com.renmetix.app.entertainment.news

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.renmetix.app.entertainment.customView.CircleAdapter
import com.renmetix.app.entertainment.news.model.BaseNewsModel

class CarouselPagerAdapter(
        fm: FragmentManager,
        private var data: ArrayList<BaseNewsModel>,
        private val newsIds : ArrayList<Int>,
        private val onPictureHeightGet: OnPictureHeightGet?,
        viewPager: ViewPager,
        tabLayout: TabLayout?
) : CircleAdapter(fm) {

    init {
        mTabLayout = tabLayout
        mViewPager = viewPager
    }

    override fun getItem(position: Int): Fragment {
        val newsModel = if (position == 0) {
            data[data.size - 1]
        } else if (position > 0 && position <= data.size) {
            data[position - 1]
        } else {
            data[0]
        }
        return CarousalFragment.newInstance(newsModel,newsIds).apply {
            // The callback is attached after creation because it is not carried in the fragment's
            // arguments.
            setInterface(onPictureHeightGet)
        }
    }

    override fun getCount(): Int {
        return if(data.size !=1) data.size+2 else data.size
    }
}
