/*
 * Shows a paged video list in the base recycler view and wires it to VideoPlayCallback for
 * scroll-driven playback. init sets up the view model, layout manager and adapter, then starts
 * fetching and observing. Each non-null list from videoListData ends the refresh spinner and goes
 * to the adapter. The view model and adapter are shared by all later methods, and lifecycle events
 * are passed on to the adapter.
 */
package com.renmetix.app.entertainment.videolist

import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.renmetix.app.entertainment.basicClass.BaseListFragment
import com.renmetix.app.entertainment.videolist.viewmodel.VideoListViewModel
import com.renmetix.app.entertainment.videomanager.VideoPlayCallback

class VideoListFragment : BaseListFragment() {


    private val TAG = javaClass.simpleName

    private lateinit var videoListViewModel: VideoListViewModel

    private var videoListAdapter: VideoListAdapter? = null

    override fun init() {

        Log.d(TAG, "init: ")

        // The view model must be assigned before getData and observeViewModel run, because reading
        // an unset lateinit property throws.
        videoListViewModel = ViewModelProvider(this).get(VideoListViewModel::class.java)

        fragmentBaseBinding.vBaseRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = CustomGridLayoutManager(context)
            VideoPlayCallback.onScrollView(this)
        }

        // With no context the adapter stays null, so every later adapter call through ?. does
        // nothing.
        context?.let {
            videoListAdapter = VideoListAdapter(it)
            fragmentBaseBinding.vBaseRecyclerView.adapter = videoListAdapter
        }

        getData()

        observeLoadingAndError(videoListViewModel)

        observeViewModel()

        VideoPlayCallback.setVideoRecyclerView(fragmentBaseBinding.vBaseRecyclerView)

    }

    private fun observeViewModel() {

        videoListViewModel.videoListData.observe(
            viewLifecycleOwner
        ) {

            // A null emission is ignored and leaves the refresh spinner running.
            it?.let { list ->
                fragmentBaseBinding.vSwipeRefreshLayout.isRefreshing = false
                activity?.runOnUiThread {
                    videoListAdapter?.setData(list)
                }
            }

        }

    }

    override fun getData() {

        overAllInfoViewModel.fetchOverAllInfo()
        videoListViewModel.fetchVideoList()

    }

    override fun clearData() {
        // Sets the view model's page counter back to zero and empties the adapter, so the next
        // fetch starts from the first page.
        videoListViewModel.setPageZero()
        videoListAdapter?.clearData()
    }

    override fun loadMore() {
        videoListViewModel.loadMoreVideoList()
    }

    override fun onFontSizeChange() {
        // Each visible row is rebound so it picks up the new font size.
        videoListAdapter?.notifyDataSetChanged()
    }

    override fun onLayoutTypeChange() {
        videoListAdapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        videoListAdapter?.onPauseVideo()
    }

    override fun onPause() {
        super.onPause()
        videoListAdapter?.onPauseVideo()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoListAdapter?.onDestroy()
    }

}
