/*
 * Shows the live list in the base fragment's recycler view. init gets a fragment-scoped
 * LiveListViewModel, sets a vertical linear layout, starts the fetches and then observes loading,
 * error and list data. Each non-null list builds a fresh adapter, and the base class's clear,
 * layout and font hooks act on whichever adapter was built last, doing nothing before the first
 * list arrives.
 */
package com.renmetix.app.entertainment.live

import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renmetix.app.entertainment.basicClass.BaseListFragment
import com.renmetix.app.entertainment.live.viewmodel.LiveListViewModel
import com.renmetix.app.entertainment.util.Logger

class LiveListFragment : BaseListFragment() {

    private val TAG = this.javaClass.simpleName
    private lateinit var liveListViewModel: LiveListViewModel
    private var liveListAdapter: LiveListAdapter? = null
    override fun init() {

        Log.d(TAG, "init: ")
        liveListViewModel = ViewModelProvider(this).get(LiveListViewModel::class.java)

        fragmentBaseBinding.vBaseRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
        getData()
        observeLoadingAndError(liveListViewModel)
        observeViewModel()
    }

    private fun observeViewModel() {
        // The observer is bound to the view lifecycle, and a value posted before this call is
        // still delivered because LiveData gives its current value to a new active observer.
        liveListViewModel.liveListData.observe(viewLifecycleOwner) { data ->
            data?.let {
                Logger.i(TAG, "liveListViewModel ")
                fragmentBaseBinding.apply {
                    context?.let {
                        // toMutableList hands the adapter a new list, separate from the one the
                        // view model holds.
                        liveListAdapter = LiveListAdapter(requireContext(), data.toMutableList())
                        vBaseRecyclerView.adapter = liveListAdapter
                    }
                }
            }
        }
    }

    override fun getData() {
        overAllInfoViewModel.fetchOverAllInfo()
        liveListViewModel.fetchLiveList()
    }

    override fun loadMore() {
    }

    override fun clearData() {
        liveListAdapter?.clearData()
    }

    override fun onLayoutTypeChange() {
        liveListAdapter?.notifyDataSetChanged()
    }

    override fun onFontSizeChange() {
        liveListAdapter?.notifyDataSetChanged()
    }
}
