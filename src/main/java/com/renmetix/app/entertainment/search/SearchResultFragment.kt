/*
 * Shows search results for a keyword that arrives through fragment arguments. onViewCreated gets a
 * fragment-scoped ResultViewModel, registers observers, then requests results for the keyword at
 * the current page. The observers toggle the progress view, replace the list adapter with a new
 * SearchResultAdapter on each emission, and show error text. It reuses the keyword screen's layout
 * binding.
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
import com.renmetix.app.entertainment.search.viewmodel.ResultViewModel

class SearchResultFragment : Fragment() {

    private var _binding: FragmentSearchBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; elsewhere it throws because _binding is
     * null.
     */
    private val binding get() = _binding!!

    private lateinit var resultViewModel: ResultViewModel
    /**
     * Page index passed to fetchResult; starts at 0.
     */
    private var page = 0


    companion object {
        /**
         * Storing the keyword in arguments lets it come back when the system recreates the
         * fragment.
         */
        private const val KEY_KEYWORD: String = "keyword"
        fun newInstance(keyword: String): SearchResultFragment {
            val fragment = SearchResultFragment()

            val args: Bundle = Bundle().apply {
                putString(KEY_KEYWORD, keyword)
            }

            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resultViewModel = ViewModelProvider(this).get(ResultViewModel::class.java)
        observeViewModel()

        // With no stored keyword, getString returns the empty default, and that empty string is
        // searched.
        var keyword = arguments?.getString(KEY_KEYWORD, "") as String
        // Runs on every view creation, such as a return from the back stack.
        resultViewModel.fetchResult(keyword, page)
    }

    private fun observeViewModel() {
        binding?.run {
            resultViewModel.isLoading.observe(viewLifecycleOwner, Observer {
                it?.let {
                    vProgress.visibility = if (it) View.VISIBLE else View.GONE
                }
            })

            resultViewModel.results.observe(viewLifecycleOwner, Observer {
                it?.let {
                    binding.apply {
                        // The keyword is read from arguments again for the adapter's tracking
                        // labels; each emission installs a new adapter and layout manager.
                        vList.adapter = SearchResultAdapter(it, vList.context, arguments?.getString(KEY_KEYWORD,"") as String)
                        vList.layoutManager = LinearLayoutManager(vList.context)
                    }
                }
            })

            resultViewModel.errorMessage.observe(viewLifecycleOwner, Observer {
                it?.let {
                    // Null values are skipped, so the last message stays shown.
                    vErrorMessage.text = it
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment instance may live on in the back stack.
        _binding = null
    }
}
