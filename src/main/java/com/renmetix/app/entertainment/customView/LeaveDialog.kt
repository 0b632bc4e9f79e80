/*
 * A dialog that shows one news item, picked at random from the given list, as an image-and-title
 * card. The init block inflates the binding, sizes the card from the screen width, then fills it.
 * Tapping the card opens the item's URL and closes the dialog, and "see more" only closes it. The
 * leave button runs whatever listener the caller passes to setLeaveListener.
 */
package com.renmetix.app.entertainment.customView

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.databinding.DialogCustomizeExitBinding
import com.renmetix.app.entertainment.news.model.BaseNewsModel
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.PhoneSizeUtil
import com.renmetix.app.entertainment.util.UrlUtil
import com.renmetix.app.entertainment.util.loadImage
import kotlin.random.Random

class LeaveDialog(
    context: Context,
    private val data: ArrayList<BaseNewsModel>
) : Dialog(context, R.style.customDialog) {

    private var _binding: DialogCustomizeExitBinding? = null
    /**
     * Throws once dismiss has cleared _binding, so setLeaveListener must be called before the
     * dialog is dismissed.
     */
    private val binding get() = _binding!!

    init {
        _binding = DialogCustomizeExitBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        getDialogLayoutSize()
        setNews()
    }

    private fun setNews() {
        val news = getRandomNews()
        with(binding) {
            vNewsImageView.loadImage(context, UrlUtil.getPicUrl(news.imageFile, news.imageID))
            vNewsTitle.text = news.shortSlug

            itemMainRL.setOnClickListener {
                IntentUtil.startUrl(context, news.url)
                this@LeaveDialog.dismiss()
            }

            vSeeMore.setOnClickListener {
                this@LeaveDialog.dismiss()
            }
        }
    }

    fun setLeaveListener(listener: View.OnClickListener) {
        binding.vLeave.setOnClickListener(listener)
    }

    private fun getDialogLayoutSize() {
        val phoneSizeUtil = PhoneSizeUtil.getInstance(context)
        with(binding) {
            // Uses integer math: a 1080 width gives 1080 / 5 * 4 = 864, and the height is 864 * 9
            // / 16 = 486, a 16:9 card at four fifths of the screen width.
            itemMainRL.layoutParams.width = phoneSizeUtil?.phoneWidth!! / 5 * 4
            itemMainRL.layoutParams.height = itemMainRL.layoutParams.width * 9 / 16
        }
    }

    /**隨機取得一則新聞**/
    private fun getRandomNews(): BaseNewsModel {
        // Throws IllegalArgumentException when data is empty, because the upper bound must be
        // greater than 0.
        val random = Random.nextInt(0, data.size)
        return data[random]
    }

    override fun dismiss() {
        super.dismiss()
        _binding = null
    }

}
