/*
 * Shows the picture list in BaseListFragment's shared recycler view and fills in the base class's
 * hooks. init wires the adapter and view model, starts the first fetch, then observes loading,
 * errors and picture data, and pushes each non-null result into the adapter. clearData resets
 * paging and the rows, and loadMore asks the view model for the next page.
 */
package com.renmetix.app.entertainment.picturelist

import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renmetix.app.entertainment.basicClass.BaseListFragment
import com.renmetix.app.entertainment.picturelist.viewmodel.PictureListViewModel

class PictureListFragment : BaseListFragment() {
    private val TAG = "PictureListFragment"
    private lateinit var pictureListViewModel: PictureListViewModel
    private lateinit var pictureListAdapter: PictureListAdapter

    override fun init() {
        Log.d(TAG, "init: ")

        // Throws if the fragment has no context when init runs.
        pictureListAdapter = context?.let { PictureListAdapter(it) }!!

        val vBaseRecyclerView = fragmentBaseBinding.vBaseRecyclerView
        vBaseRecyclerView.layoutManager = LinearLayoutManager(vBaseRecyclerView.context)
        vBaseRecyclerView.adapter = pictureListAdapter

        pictureListViewModel =
            ViewModelProvider(this)[PictureListViewModel::class.java]

        // The fetch starts before the observers are attached. LiveData still delivers a value that
        // is already set once the observer becomes active.
        getData()

        observeLoadingAndError(pictureListViewModel)
        observeViewModel()
    }


    private fun observeViewModel() {
        pictureListViewModel.pictureData.observe(viewLifecycleOwner) { pictureData ->
            pictureData?.let {
                this@PictureListFragment.activity?.runOnUiThread {pictureListAdapter.setData(it)  }
            }
        }
    }

    override fun onFontSizeChange() {
        // Rebinding every row is enough here because all row content is set in onBindViewHolder.
        pictureListAdapter.notifyDataSetChanged()
    }

    override fun onLayoutTypeChange() {
        pictureListAdapter.notifyDataSetChanged()
    }

    override fun getData() {
        pictureListViewModel.fetchPictureList()
        overAllInfoViewModel.fetchOverAllInfo()
    }

    /**
     * Resets the view model's page counter and empties the adapter's list in place.
     */
    override fun clearData() {
        pictureListViewModel.setPageZero()
        pictureListAdapter.clearData()
    }

    override fun loadMore() {
        pictureListViewModel.loadMore()
    }

}
