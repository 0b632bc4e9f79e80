/*
 * Shows one banner image from an OverAllInfoModel; a tap records a tracking event and opens the
 * model's url. The model travels in the fragment's arguments: newInstance serializes it into the
 * bundle, and the overridden setArguments reads it back into data as soon as the bundle is
 * assigned, so onViewCreated can use data directly.
 */
package com.renmetix.app.entertainment.news

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renmetix.app.entertainment.databinding.ItemBannerBinding
import com.renmetix.app.entertainment.overallinfo.model.OverAllInfo
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.Tracker
import com.renmetix.app.entertainment.util.loadImageNoHolder

class BannerFragment :Fragment() {

    companion object {
        private const val KEY_BANNER_DATA = "keyBannerData"
        private const val TAG = "BannerFragment"

        fun newInstance(
            data: OverAllInfo.OverAllInfoModel
        ): BannerFragment {
            val fragment = BannerFragment()

            fragment.arguments = Bundle().apply {
                putSerializable(KEY_BANNER_DATA, data)
            }
            return fragment
        }
    }
    private var data: OverAllInfo.OverAllInfoModel? = null

    private var _binding: ItemBannerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // The non-null cast requires the bundle to carry a model under KEY_BANNER_DATA; a null
        // bundle or a missing key throws here.
        data = args?.getSerializable(KEY_BANNER_DATA) as OverAllInfo.OverAllInfoModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ItemBannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated: data:${data}")

        // A detached fragment has no context, so nothing is bound.
        val context = this.context ?: return

        with(binding) {
            // imgURL must be non-null, or the forced unwrap throws.
            vBanner.loadImageNoHolder(context, data?.imgURL!!)
            vBanner.setOnClickListener {

                // The event label joins title and url with an underscore before the url is opened.
                Tracker.trackEvent(context,"\u7279\u958bBanner","\u9ede\u64ca","${data?.title}_${data?.url}")

                Log.d(TAG, "onViewCreated:data?.url!!:${data?.url!!} ")
                IntentUtil.startUrl(context,data?.url!!)
            }
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held while the
        // fragment instance lives on.
        _binding = null
    }


}
