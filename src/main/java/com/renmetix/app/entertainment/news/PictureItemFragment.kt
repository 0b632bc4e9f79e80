/*
 * Shows one page of pictures as a single-column RecyclerView. newInstance stores the list,
 * category and block title in the arguments, and onViewCreated reads them back to build a
 * PictureItemAdapter. onResume re-lays out and refreshes the list on the next frame, and
 * onDestroyView detaches the adapter and drops the binding. The binding is only usable between
 * onCreateView and onDestroyView, and the adapter has to be assigned before onResume posts its
 * refresh.
 */
package com.renmetix.app.entertainment.news

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.renmetix.app.entertainment.databinding.ItemPictureCollectListBinding
import com.renmetix.app.entertainment.news.model.PictureModel

class PictureItemFragment : Fragment() {

    private var _binding: ItemPictureCollectListBinding? = null

    // This property is only valid between onCreateView and
// onDestroyView.
    private val binding: ItemPictureCollectListBinding
        get() = _binding!!
    /**
     * Assigned only in onViewCreated, and only when both a context and arguments are present.
     */
    private lateinit var pictureItemAdapter: PictureItemAdapter

    companion object {
        private const val TAG = "PictureItemFragment"
        private const val KEY_DATA = "data"
        private const val KEY_CATEGORY = "category"
        private const val KEY_BLOCK_TITLE = "blockTitle"

        fun newInstance(
            data: ArrayList<PictureModel>?,
            category: String,
            blockTitle: String
        ): PictureItemFragment =
            PictureItemFragment().apply {
                // bundleOf stores the ArrayList as a Serializable value, which matches the
                // getSerializable call that reads it back in onViewCreated.
                arguments = bundleOf(
                    KEY_DATA to data,
                    KEY_CATEGORY to category,
                    KEY_BLOCK_TITLE to blockTitle
                )
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ItemPictureCollectListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { context ->
            arguments?.let { bundle ->
                Log.d(TAG, "onViewCreated:bundle:$bundle ")
                val pictureList = bundle.getSerializable(KEY_DATA) as ArrayList<PictureModel>
                Log.d(TAG, "onViewCreated:pictureList:$pictureList ")
                Log.d(TAG, "onViewCreated: pictureList size: ${pictureList.size}")

                pictureItemAdapter = PictureItemAdapter(
                    context = context,
                    data = pictureList,
                    category = bundle.getString(KEY_CATEGORY, ""),
                    blockTitle = bundle.getString(KEY_BLOCK_TITLE, "")
                )

                binding.vPictureList.apply {
                    visibility = View.VISIBLE
                    // One span makes the grid a single column, so each row holds one picture.
                    layoutManager = GridLayoutManager(
                        context,
                        1
                    )
                    adapter = pictureItemAdapter
                }
            }
        } ?: return
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        
        // Re-layout the list and refresh its items on the next frame
        binding.vPictureList.post {
            binding.vPictureList.requestLayout()
            pictureItemAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        _binding?.run {
            // Detaching the adapter lets the RecyclerView release its views and holders before the
            // binding reference is dropped.
            vPictureList?.adapter = null
            vPictureList?.removeAllViews()
        }
        _binding = null
        super.onDestroyView()
    }
}
