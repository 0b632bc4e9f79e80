/*
 * Shows the keyword list that KeywordViewModel supplies in a RecyclerView, with a progress view
 * while it loads. onCreateView inflates the binding. onViewCreated gets a fragment-scoped view
 * model, starts the fetch and registers observers. Each keyword list that arrives replaces the
 * list adapter, and taps on a keyword go to the click handler.
 */
package com.renmetix.app.entertainment.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renmetix.app.entertainment.databinding.FragmentSearchBinding
import com.renmetix.app.entertainment.search.viewmodel.KeywordViewModel

class SearchKeywordFragment : Fragment() {

    private var _binding: FragmentSearchBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that span _binding is null and
     * this throws.
     */
    private val binding get() = _binding!!

    /**
     * Set by newInstance; a fragment the system recreates without it uses its activity as handler.
     */
    private var onKeywordClick: KeywordListAdapter.OnKeywordClick? = null
    private lateinit var keywordViewModel: KeywordViewModel

    companion object {
        fun newInstance(onKeywordClick: KeywordListAdapter.OnKeywordClick) : SearchKeywordFragment {
            val fragment = SearchKeywordFragment()
            fragment.onKeywordClick = onKeywordClick

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider(this) ties the view model to this fragment, so it outlives
        // configuration changes, but fetchKeyword still runs each time the view is created.
        keywordViewModel = ViewModelProvider(this).get(KeywordViewModel::class.java)
        keywordViewModel.fetchKeyword()
        observeViewModel()

    }

    private fun observeViewModel() {
        binding?.run {
            // Using viewLifecycleOwner removes these observers when the view is destroyed, so they
            // never reach a cleared binding.
            keywordViewModel.isLoading.observe(viewLifecycleOwner, Observer {
                it?.let {
                    vProgress.visibility = if (it) View.VISIBLE else View.GONE
                }
            })

            keywordViewModel.keywordList.observe(viewLifecycleOwner, Observer {
                it?.let {
                    binding.apply {
                        // Each new list installs a fresh adapter and layout manager; if no handler
                        // was set and the activity does not implement OnKeywordClick, the cast
                        // throws ClassCastException.
                        vList.adapter = KeywordListAdapter(vList.context, it,
                            onKeywordClick ?: requireActivity() as KeywordListAdapter.OnKeywordClick)
                        vList.layoutManager = LinearLayoutManager(vList.context)
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be freed while the fragment itself stays
        // on the back stack.
        _binding = null
    }

}
