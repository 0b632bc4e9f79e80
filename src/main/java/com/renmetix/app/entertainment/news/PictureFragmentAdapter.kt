/*
 * Splits a list of pictures into pages of two and serves one PictureItemFragment per page to a
 * ViewPager through FragmentPagerAdapter. The grouping is done once in init, so later changes to
 * originData are not seen. getItem hands each page's pictures, with the category and title, to the
 * fragment's factory.
 */
package com.renmetix.app.entertainment.news

import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.renmetix.app.entertainment.news.model.PictureModel

class PictureFragmentAdapter(
    fm: FragmentManager,
    originData: ArrayList<PictureModel>,
    val category: String,
    val title: String
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Used when there is no category; the empty string makes PictureItemAdapter track clicks under
     * the news-page label.
     */
    constructor(
        fm: FragmentManager,
        originData: ArrayList<PictureModel>,
        title: String
    ) : this(fm, originData, "", title)

    /**
     * Maps a page index to that page's pictures: each page holds two, except a last page of one
     * when the count is odd.
     */
    private val list = HashMap<Int, ArrayList<PictureModel>>()
    private val TAG = "PictureFragmentAdapter"
    
    init {
        // Group the pictures in pairs, one page per pair
        for (key in 0 until originData.size step 2) {
            // Example: five pictures give keys 0, 2 and 4, so pages 0 and 1 hold two pictures each
            // and page 2 holds only picture 4.
            val position = key / 2
            if (list[position] == null) {
                list[position] = arrayListOf()
            }

            list[position]?.add(originData[key])
            if (key + 1 < originData.size) {
                list[position]?.add(originData[key + 1])
            }
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        Log.d(TAG, "instantiateItem: position=$position")
        return super.instantiateItem(container, position)
    }

    override fun getItem(position: Int): Fragment {
        Log.d(TAG, "getItem: Creating fragment for position: $position")
        return PictureItemFragment.newInstance(list[position], category, title)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE marks every page as changed, so after notifyDataSetChanged the pager drops
        // and rebuilds its pages instead of keeping them.
        return PagerAdapter.POSITION_NONE
    }

}
