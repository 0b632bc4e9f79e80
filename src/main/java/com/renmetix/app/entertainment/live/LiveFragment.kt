/*
 * Shows a two-tab pager: the first page is a live list and the second a program list, with tab
 * titles chosen by position. Once its view exists, the fragment gets a LiveViewModel scoped to
 * itself and observes the model's loading value. Each non-null value builds a new pager adapter
 * and attaches a new tab mediator. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.renmetix.app.entertainment.live

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.renmetix.app.entertainment.databinding.LiveListFragmentBinding
import com.renmetix.app.entertainment.live.viewmodel.LiveViewModel
import com.renmetix.app.entertainment.news.PagerFragmentAdapter
import com.renmetix.app.entertainment.util.Logger

class LiveFragment : Fragment() {
    private val TAG: String = this.javaClass.simpleName
    private lateinit var liveViewModel: LiveViewModel
    private var _binding: LiveListFragmentBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LiveListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model is returned when the fragment's view is
        // recreated.
        liveViewModel = ViewModelProvider(this)[LiveViewModel::class.java]
        observeViewModel()
    }

    private fun observeViewModel() {
        // Observing with the view lifecycle stops delivery after onDestroyView, when the binding
        // has been set to null.
        liveViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null) {
                //初始化 viewPager2
                initViewPager()
                //為Tab添加文字並連動
                binding.vLiveTab.setTabTextColors(
                    Color.parseColor("#cdae90"),
                    Color.parseColor("#8d7c6b")
                )
                // The mediator reads the pager's adapter when attached. Position 0 gets the live
                // title, and every other position gets the program title.
                TabLayoutMediator(binding.vLiveTab, binding.vLiveViewPager) { tab, position ->
                    Logger.i(TAG, "position = $position")
                    when (position) {
                        0 -> tab.text = "直播"
                        else -> tab.text = "節目"
                    }
                }.attach()
            }
        }
    }

    private fun initViewPager() {
        // When already on the UI thread, runOnUiThread runs the block at once, so the adapter is
        // set before the caller attaches the mediator. With no activity, the block is skipped.
        activity?.runOnUiThread {
            val fragments = ArrayList<Fragment>()
            fragments.add(LiveListFragment())
            fragments.add(ProgramsFragment())
            binding.vLiveViewPager.adapter = PagerFragmentAdapter(this, fragments)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed views are not held while the fragment itself lives
        // on.
        _binding = null
    }
}
