/*
 * Shows the project list in the base list screen's recycler view, fed by ProjectListViewModel.
 * init builds the adapter and the view model, attaches them, starts loading and then subscribes.
 * Each new list stops the pull-to-refresh spinner and replaces the adapter's rows. Font size and
 * layout changes only redraw the rows, because the adapter reads those settings while binding.
 */
package com.renmetix.app.entertainment.projectlist

import android.util.Log

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.renmetix.app.entertainment.basicClass.BaseListFragment
import com.renmetix.app.entertainment.projectlist.viewmodel.ProjectListViewModel

class ProjectListFragment : BaseListFragment() {

    private val TAG = "ProjectListFragment"

    private lateinit var projectListViewModel: ProjectListViewModel

    private lateinit var projectListAdapter: ProjectListAdapter

    override fun init() {
        Log.d(TAG, "init: ")
        // Needs an attached context; without one, the !! throws.
        projectListAdapter = context?.let { ProjectListAdapter(it) }!!
        projectListViewModel = ViewModelProvider(this)[ProjectListViewModel::class.java]
        fragmentBaseBinding.vBaseRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = projectListAdapter
        }
        // Fetching before observing still works, because LiveData passes its current value to an
        // observer once that observer becomes active.
        getData()
        observeLoadingAndError(projectListViewModel)
        observeViewModel()
    }

    private fun observeViewModel() {
        projectListViewModel.projectList.observe(viewLifecycleOwner) {
            if (it != null) {
                fragmentBaseBinding.vSwipeRefreshLayout.isRefreshing = false
                activity?.runOnUiThread {
                    projectListAdapter.setData(it)
                }
            }
        }
    }

    override fun onFontSizeChange() {
        projectListAdapter.notifyDataSetChanged()
    }

    override fun onLayoutTypeChange() {
        projectListAdapter.notifyDataSetChanged()
    }

    override fun getData() {
        projectListViewModel.fetchProjectList()
        overAllInfoViewModel.fetchOverAllInfo()
    }

    override fun clearData() {
        projectListViewModel.setPageZero()
        projectListAdapter.clearData()
    }

    override fun loadMore() {
        projectListViewModel.loadMore()
    }
}
