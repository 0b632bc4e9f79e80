/*
 * Feeds a ViewPager2 from the `fragments` list, built from either a host fragment or a
 * FragmentManager plus Lifecycle; the page count is the list size and each position returns the
 * element at that index.
 */
package com.renmetix.app.entertainment.news

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerFragmentAdapter<E> : FragmentStateAdapter {
    constructor(fragment: Fragment, fragments: ArrayList<E>) : super(fragment) {
        this.fragments = fragments
    }

    constructor(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        fragments: ArrayList<E>
    ) : super(
        fragmentManager,
        lifecycle
    ) {
        this.fragments = fragments
    }

    var fragments = ArrayList<E>()

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Elements are typed E but must be Fragment instances, or this cast fails when the page is
        // created.
        return fragments[position] as Fragment
    }
}
