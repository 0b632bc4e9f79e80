/*
 * Hosts the news list for one projectId. init wires the adapter and ViewModel, and the ViewModel's
 * LiveData pushes pages into the adapter and the title into the host toolbar. Base-class hooks for
 * refresh, paging and display changes call into the ViewModel or the adapter.
 */
package com.renmetix.app.entertainment.projectlist

import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renmetix.app.entertainment.basicClass.BaseListFragment
import com.renmetix.app.entertainment.projectlist.viewmodel.ProjectNewsListViewModel

/**
 * projectId is sent with every fetch and load-more request, and it defaults to 0 when none is
 * given.
 */
class ProjectNewsListFragment(private val projectId: Int = 0) : BaseListFragment() {
    private val TAG = "ProjectNewsListFragment"
    private lateinit var projectNewsListAdapter: ProjectNewsListAdapter
    private lateinit var projectNewsListViewModel: ProjectNewsListViewModel
    override fun onFontSizeChange() {
        projectNewsListAdapter.notifyDataSetChanged()
    }

    override fun onLayoutTypeChange() {
        projectNewsListAdapter.notifyDataSetChanged()
    }

    /**
     * The adapter must exist before observeViewModel, because the observers call setData on it.
     * context!! throws if the fragment is not attached.
     */
    override fun init() {
        Log.d(TAG, "init: ")
        projectNewsListAdapter = ProjectNewsListAdapter(
            context = context!!
        )
        fragmentBaseBinding.vBaseRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = projectNewsListAdapter
        }

        projectNewsListViewModel = ViewModelProvider(this)[ProjectNewsListViewModel::class.java]
        getData()
        observeLoadingAndError(projectNewsListViewModel)
        observeViewModel()
    }

    override fun getData() {
        projectNewsListViewModel.fetchProjectNewsList(projectId)
    }

    private fun observeViewModel() {
        projectNewsListViewModel.projectNewsList.observe(viewLifecycleOwner) { data ->
            data?.let {
                activity?.runOnUiThread {
                    projectNewsListAdapter.setData(data)
                }
            }
        }

        projectNewsListViewModel.projectTitle.observe(viewLifecycleOwner) { title ->
            title?.let {
                // The title is applied only when the host is ProjectNewsListActivity, because the
                // cast is what reaches that activity's binding and its toolbar.
                if (activity !is ProjectNewsListActivity) return@observe
                activity?.let { it as ProjectNewsListActivity }?.let {
                    it.activityProjectNewsListBinding.vToolbar.setTitle(title)
                }
            }
        }
    }

    /**
     * Resets the ViewModel's page before emptying the adapter, so paging restarts from page zero
     * on the next fetch.
     */
    override fun clearData() {
        projectNewsListViewModel.setPageZero()
        projectNewsListAdapter.clearData()
    }

    override fun loadMore() {
        projectNewsListViewModel.loadMore(projectId)
    }


}
