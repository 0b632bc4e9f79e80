/*
 * Shows the program sections in the base fragment's recycler view, following the same flow as the
 * live list: a fragment-scoped ProgramsViewModel, fetches started in init, then observers for
 * loading, error and data. Here getData runs before the layout manager is set, which works because
 * results arrive only through the observer registered afterwards.
 */
package com.renmetix.app.entertainment.live

import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renmetix.app.entertainment.basicClass.BaseListFragment
import com.renmetix.app.entertainment.live.viewmodel.ProgramsViewModel

class ProgramsFragment : BaseListFragment() {

    private val TAG = this.javaClass.simpleName
    private lateinit var programsViewModel: ProgramsViewModel
    private var programsListAdapter: ProgramsListAdapter? = null
    override fun init() {

        Log.d(TAG, "init: ")
        programsViewModel = ViewModelProvider(this).get(ProgramsViewModel::class.java)
        getData()
        fragmentBaseBinding.vBaseRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }

        observeLoadingAndError(programsViewModel)
        observeViewModel()
    }

    private fun observeViewModel() {
        programsViewModel.ProgramsListData.observe(viewLifecycleOwner) { data ->
            data?.let {
                context?.let {
                    fragmentBaseBinding.apply {
                        // Unlike the live list, the emitted list itself is handed over, so the
                        // adapter's clearData empties that same list object.
                        programsListAdapter = ProgramsListAdapter(requireContext(), data)
                        vBaseRecyclerView.adapter = programsListAdapter
                    }
                }
            }
        }
    }

    override fun getData() {
        overAllInfoViewModel.fetchOverAllInfo()
        programsViewModel.fetchProgramsList()
    }

    override fun loadMore() {
    }

    override fun clearData() {
        // Does nothing until the first program list has built an adapter.
        programsListAdapter?.clearData()
    }

    override fun onLayoutTypeChange() {
        programsListAdapter?.notifyDataSetChanged()
    }

    override fun onFontSizeChange() {
        programsListAdapter?.notifyDataSetChanged()
    }
}
