/*
 * Shows one news tab's list in the RecyclerView that BaseListFragment provides. init builds the
 * adapter, reads the stored layout mode into the view model, requests the first page and then
 * starts observing. Each formatList emission stops the refresh spinner, hands the rows to the
 * adapter and starts an overall-info fetch, whose liveData result is also pushed into the adapter.
 * getData, clearData and loadMore override base-class hooks and go to the view model with this
 * tab's id. Resume, pause and view destruction are passed on to the adapter.
 */
package com.renmetix.app.entertainment.news

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renmetix.app.entertainment.basicClass.BaseListFragment
import com.renmetix.app.entertainment.news.viewmodel.NewsListViewModel
import com.renmetix.app.entertainment.util.SharedPreferencesUtil

class NewsListFragment : BaseListFragment() {

    /**
     * Assigned in init, so getData, clearData or loadMore run before init would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var newsListViewModel: NewsListViewModel

    companion object {
        private const val KEY_NEWS_TAB_ID = "keyNewsTabId"
        private const val KEY_NEWS_CATEGORY_NAME = "keyNewsCategoryName"
        private const val TAG = "NewsListFragment"

        /**
         * create a list fragment for a news tab
         * @param   newsTabId  tab id
         * @param   newsCategoryName   category name
         * @return   the new instance
         */
        fun newInstance(newsTabId:Int,newsCategoryName:String) : NewsListFragment{
            return NewsListFragment().apply {
                // The tab id and name are kept in the arguments bundle, which is restored when the
                // fragment is recreated, rather than in fields that would be lost.
                arguments = bundleOf(
                    KEY_NEWS_TAB_ID to newsTabId,
                    KEY_NEWS_CATEGORY_NAME to newsCategoryName
                )
            }
        }

    }

    /**
     * requireArguments throws if the fragment was built without newInstance; a missing id reads as
     * 0.
     */
    private val newsTabId:Int
    get() = requireArguments().getInt(KEY_NEWS_TAB_ID,0)

    private val newsCategoryName:String
    get() = requireArguments().getString(KEY_NEWS_CATEGORY_NAME,"")

    private var _adapter : NewsListAdapter? = null

    override fun init() {
        Log.d(TAG,"init: " )

        //init adapter
        context?.let {
            // Built only when a context is attached; otherwise _adapter stays null and every later
            // _adapter?. call does nothing.
            _adapter = NewsListAdapter(
                it,
                newsCategoryName,
                this@NewsListFragment,
                childFragmentManager,
                fragmentBaseBinding
            )
            fragmentBaseBinding.vBaseRecyclerView.apply {
                layoutManager = LinearLayoutManager(it)
                adapter = _adapter
            }
        }


        // Scoped to this fragment, so each tab page gets its own view model, with its own paging
        // state.
        newsListViewModel = ViewModelProvider(this).get(NewsListViewModel::class.java)
        //layout mode stored in the settings
        var layoutMode by SharedPreferencesUtil(requireContext(), SharedPreferencesUtil._SP_SETTING, SharedPreferencesUtil.default_Layout, 0)
        // The mode must be set before getData so the first request uses it; !! throws if the
        // preference delegate yields null.
        newsListViewModel.layoutMode = layoutMode!!
        //fetch the news list
        getData()

        observeLoadingAndError(newsListViewModel)
        //observe UI data
        observeViewModel()
    }

    override fun getData() {
        newsListViewModel.fetchHomeJson(newsTabId)
    }

    override fun clearData() {
        newsListViewModel.setPageZero()
        _adapter?.clearData()
    }

    override fun loadMore() {
        newsListViewModel.fetchMoreNews(newsTabId)
    }

    private fun observeViewModel(){
        Log.d(TAG,"observeViewModelNewsList: " )
        // Rows reach the adapter only through this observer, never as a direct return from
        // getData.
        newsListViewModel.formatList.observe(viewLifecycleOwner){
            Log.d(TAG,"observeViewModelNewsList:newsListViewModel.formatList.observe " )
            it?.let {

                fragmentBaseBinding.vSwipeRefreshLayout.isRefreshing = false

                activity?.runOnUiThread {
                    _adapter?.setData(it)
                }
                // Runs after every list delivery; its result arrives through the liveData observer
                // below.
                overAllInfoViewModel.fetchOverAllInfo()
            }

        }

        overAllInfoViewModel.liveData.observe(viewLifecycleOwner){
            it?.let {
                _adapter?.setLiveData(it)
            }
        }

    }

    override fun onFontSizeChange() {
        // font size changed, refresh the adapter
        _adapter?.notifyDataSetChanged()
    }

    override fun onLayoutTypeChange() {
        // layout mode changed, reload with the new mode
        val changedLayoutMode by SharedPreferencesUtil(requireContext(), SharedPreferencesUtil._SP_SETTING, SharedPreferencesUtil.default_Layout, 0)
        // Re-read from preferences so the next fetch uses the mode that was just changed.
        newsListViewModel.layoutMode = changedLayoutMode!!
        getData()
        clearData()
        _adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG,"onCreate: " )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG,"onCreateView: " )
        return super.onCreateView(inflater,container,savedInstanceState)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG,"onViewCreated: " )
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG,"onStart: " )
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG,"onResume: " )
        // Skips the adapter resume for pages that are not shown, such as offscreen ViewPager2
        // pages.
        if (!isVisible || !isResumed) return
        // The adapter is resumed only when the row bound at position 0 is a Live1ViewHolder.
        if (fragmentBaseBinding.vBaseRecyclerView.findViewHolderForLayoutPosition(0) is NewsListAdapter.Live1ViewHolder){
            _adapter?.onFragmentResume()
        }

    }

    override fun onPause() {
        super.onPause()
        _adapter?.onFragmentPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is told when the view goes away.
        _adapter?.onFragmentDestroy()
    }

}
