/*
 * Displays one carousel news item read from the fragment arguments: title, date, optional video
 * icon, image, and text sizes from FontSizeUtil. A tap records a tracking event with the item's
 * short slug and opens its url with the id list from the arguments. Once the image is first laid
 * out, its measured height minus 30 goes to onPictureHeightGet, which must be set through
 * setInterface before that layout pass.
 */
package com.renmetix.app.entertainment.news

import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.renmetix.app.entertainment.databinding.ItemCarousalItemBinding
import com.renmetix.app.entertainment.news.model.BaseNewsModel
import com.renmetix.app.entertainment.util.FontSizeUtil
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.Tracker
import com.renmetix.app.entertainment.util.UrlUtil
import com.renmetix.app.entertainment.util.loadImage

class CarousalFragment : Fragment() {
    companion object {
        private const val KEY_DATA = "data"
        private const val KEY_NEWS_ID = "news_id"

        fun newInstance(newsModel: BaseNewsModel?, newsIds: ArrayList<Int>): CarousalFragment {
            val fragment = CarousalFragment()
            // bundleOf stores the model as a Serializable and the ids as an integer list; a null
            // model is stored as null.
            fragment.arguments = bundleOf(KEY_DATA to newsModel, KEY_NEWS_ID to newsIds)
            return fragment
        }
    }

    val TAG = "CarousalFragment"

    private var _binding: ItemCarousalItemBinding? = null
    private val binding get() = _binding!!


    /**
     * Held only in this field and not in the arguments, so a fragment recreated by the system has
     * no callback until setInterface runs again.
     */
    var onPictureHeightGet : OnPictureHeightGet? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ItemCarousalItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun setInterface(onPictureHeightGet: OnPictureHeightGet?) {
        this.onPictureHeightGet = onPictureHeightGet
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = this.context ?: return
        val args = arguments ?: return

        // The non-null cast throws if the arguments hold no model, which includes the case where
        // newInstance was given null.
        val newsModel = args.getSerializable(KEY_DATA) as BaseNewsModel
        // May be null if the key is absent; it is passed to startUrl unchanged.
        val newsIds = args.getIntegerArrayList(KEY_NEWS_ID)

        with(binding) {
            // assign data from model to views
            vNewsTextViewTitle.text = newsModel.shortSlug
            vNewsTextViewDate.text = newsModel.date
            // The safe call follows from the binding typing vNewsVideoHint as nullable, meaning
            // the view may be absent from a layout variant.
            vNewsVideoHint?.visibility = if (newsModel.hasVideo) View.VISIBLE else View.GONE

            // set text size
            vNewsTextViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListTitleSize(context))
            vNewsTextViewDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListSubTitleSize(context))

            // on click
            itemLayout.setOnClickListener {

                Tracker.trackEvent(context,"\u9996\u9801_\u8f2a\u64ad","\u9ede\u64ca",newsModel.shortSlug)
                IntentUtil.startUrl(context, newsModel.url, newsIds)
            }

            // set pic
            vNewsImageView.loadImage(this@CarousalFragment, UrlUtil.getPicUrl(newsModel.imageFile, newsModel.imageID))
            vNewsImageView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                if(vNewsImageView != null){
                    Log.d(TAG, "onGlobalLayout:vNewsImageView.measuredHeight:${vNewsImageView.measuredHeight} ")
                    onPictureHeightGet?.onHeightGet(vNewsImageView.measuredHeight-30)
                    // Unregistering after the first report stops later layout passes from
                    // repeating the callback.
                    vNewsImageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
