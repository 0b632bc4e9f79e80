package com.renmetix.app.entertainment.news

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.databinding.FragmentNewsBinding
import com.renmetix.app.entertainment.news.model.NewsTabsModel
import com.renmetix.app.entertainment.news.viewmodel.NewsViewModel
import com.renmetix.app.entertainment.util.IntentUtil

/**
 * News fragment
 *
 */
class NewsFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the getter below throws outside that
     * window.
     */
    private var _binding: FragmentNewsBinding? = null
    private val binding get() = _binding!!

    private lateinit var newsViewModel :NewsViewModel

    private val TAG = "NewsFragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        Log.d(TAG,"onCreateView: " )
        _binding = FragmentNewsBinding.inflate(inflater,container,false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d(TAG,"onViewCreated: " )
        // Scoped to this fragment, so the ViewModel survives view recreation, but the tabs are
        // fetched again each time a view is created.
        newsViewModel = ViewModelProvider(this).get(NewsViewModel::class.java)

        //fetch the news tabs
        newsViewModel.fetchNewsTabs()

        //observe the live data and update the UI
        observeViewModel()



    }


    override fun onStart() {
        super.onStart()
        Log.d(TAG,"onStart: " )
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG,"onResume: " )
    }

    /**
     * observe the ViewModel data and update the UI
     *
     */
    private fun observeViewModel(){
        Log.d(TAG,"observeViewModel: " )

        // Observers are bound to viewLifecycleOwner so they stop before onDestroyView nulls the
        // binding, and are not stacked on top of each other when the view is recreated.
        newsViewModel.isLoading.observe(viewLifecycleOwner){isLoading ->
            isLoading?.let {
                //show the progress bar while loading, hide it otherwise

                if (isLoading){
                    binding.vProgress.visibility = View.VISIBLE
                }else{
                    binding.vProgress.visibility = View.GONE
                }
            }
        }


         newsViewModel.newsTabs.observe(viewLifecycleOwner){newsTabsModel ->
            Log.d(TAG, "observeViewModel: newsTabsModel:$newsTabsModel")
            newsTabsModel?.let {
                //1. create the ViewPager2 adapter with one list fragment per tab
                initViewPager(newsTabsModel)

                //2. link the TabLayout with the ViewPager2
                TabLayoutMediator(
                    binding.vNewsTabLayout,binding.vViewPager
                ){tab,position->
                    //custom tab view
                    tab.setCustomView(R.layout.item_tab)

                    val textView = tab.customView?.findViewById<TextView>(R.id.vTabTitle)
                    // Index into the same list that built the adapter, so each position has a
                    // matching title.
                    textView?.text = newsTabsModel[position].title

                    // The tab has no position until it is added, so the page is set on a tap only.
                    tab.view.setOnClickListener { binding.vViewPager.setCurrentItem(tab.position,true ) }
                }.attach()

            }


        }
        //observe the fixed news tabs
        newsViewModel.newsFixedTabs.observe(viewLifecycleOwner){newsFixedTabsModels ->
            newsFixedTabsModels?.let {

                for (newsFixedTabsModel in newsFixedTabsModels){
                    //create a new tab with a custom view
                    val vFixedTab = binding.vFixedTabLayout.newTab()
                    // The custom view is inflated here, so the lookup below finds the title even
                    // though it happens after addTab.
                    vFixedTab.setCustomView(R.layout.item_tab_fixed)

                    //set the tab title
                    binding.vFixedTabLayout.addTab(vFixedTab)
                    val vTextView = vFixedTab.customView?.findViewById<TextView>(R.id.vFixedTabTitle)
                    vTextView?.text = newsFixedTabsModel.title

                    //set up click event handler
                    vTextView?.setOnClickListener {
                        // When the fragment is detached, context is null and the click does
                        // nothing.
                        context?.let {
                            IntentUtil.startUrl(it,newsFixedTabsModel.url)
                        }
                    }

                }


            }
        }

        //show the error message with a retry option
        newsViewModel.errorMessage.observe(viewLifecycleOwner){errorMessage ->
            errorMessage?.let{
                val binder = binding.includeFragmentNews
                binder.vRefreshLayout.visibility = View.VISIBLE
                binder.vErrorMessage.text = it


                //retry on click
                binder.vRefreshLayout.setOnClickListener{
                    binder.vRefreshLayout.visibility = View.GONE
                    newsViewModel.fetchNewsTabs()
                }
            }
        }
    }

    /**
     * If the fragment has no activity, nothing here runs and the pager keeps no adapter.
     */
    private fun initViewPager(newsTabsModels:List<NewsTabsModel.TabModel>){
        Log.d(TAG,"initViewPager: " )
        activity?.runOnUiThread {
            //1. create one list fragment for each tab
            val newsListFragments = arrayListOf<NewsListFragment>()

            for (tab in newsTabsModels){
                Log.d(TAG, "initViewPager: newsTab:$tab")
                val newsListFragment = NewsListFragment.newInstance(tab.id,tab.title)
                Log.d(TAG, "initViewPager: newsListFragment:$newsListFragment")
                newsListFragments.add(newsListFragment)
            }

            //2. set up the ViewPager2 adapter
            binding.vViewPager.apply {
                adapter = PagerFragmentAdapter(this@NewsFragment,newsListFragments)

                // Keeps up to 8 pages on each side alive, so nearby list fragments are not
                // recreated while swiping.
                offscreenPageLimit = 8

            }
            //sync the tab style with the selected page
            binding.vViewPager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Tab styling is driven by page selection, not by TabLayout selection.
                    setTab(position)
                }
            })
        }

    }

    /**
     * Colours the tab at position as selected and all others as unselected. If position is outside
     * 0 until tabCount, every tab is unselected. Tabs without a custom view, or a null context,
     * are skipped.
     */
    fun setTab(position: Int){
        val tabCount = binding.vNewsTabLayout.tabCount

        //highlight the selected tab title, reset the others
        for (j in 0 until tabCount) {
            val tab = binding.vNewsTabLayout.getTabAt(j)
            tab?.let {
                val customView = it.customView
                customView?.let {
                    val textView = customView.findViewById<TextView>(R.id.vTabTitle)
                    context?.let {
                        if (j != position) {
                            textView.setTextColor(ContextCompat.getColor(it, R.color.tab_unselect_text))
                            textView.background = null
                        } else {
                            textView.setTextColor(ContextCompat.getColor(it, R.color.tab_select_text))
                            textView.background = ContextCompat.getDrawable(it, R.drawable.bg_tab_select)
                        }
                    }
                }
            }
        }
    }


    companion object{
        /**
         * create a new NewsFragment
         */
        fun newInstance():NewsFragment{
            return NewsFragment()
        }
    }

    // release the binding when the view is destroyed
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
