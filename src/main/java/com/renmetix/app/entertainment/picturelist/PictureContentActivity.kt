/*
 * Shows pictures in a full-screen pager and gets the list in one of two ways, chosen by the photo
 * id extra. With id 0, or no id, it takes the serialized list straight from the launching intent.
 * Otherwise it asks PictureContentViewModel to fetch the content and fills the pager when the
 * observed data arrives, also showing the toolbar's share item. Both paths end in setData, which
 * builds the adapter, wires page titles and captions, hides the progress bar and jumps to a
 * requested picture.
 */
package com.renmetix.app.entertainment.picturelist

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.activity.enableEdgeToEdge
import androidx.viewpager2.widget.ViewPager2
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.databinding.ActivityPhotoContentBinding
import com.renmetix.app.entertainment.news.model.PictureModel
import com.renmetix.app.entertainment.picturelist.viewmodel.PictureContentViewModel
import com.renmetix.app.entertainment.util.StatusBarUtil
import com.renmetix.app.entertainment.util.Util

class PictureContentActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPhotoContentBinding
    companion object {
        const val KEY_PHOTO_ID = "keyPhotoId"
        const val KEY_NEWS_CONTENT_IMAGE = "keyNewsContentImage"
        const val KEY_CURRENT_NEWS_CONTENT_IMAGE = "keyCurrentNewsContentImage"
    }

    private val photoContentViewModel = PictureContentViewModel()

    /**
     * Each extras getter reads the intent on every call and throws if the activity was started
     * with no extras at all. A missing id gives 0.
     */
    private fun getId(): Int = this.intent.extras!!.getInt(KEY_PHOTO_ID, 0)
    private fun getPictureData(): ArrayList<PictureModel> =
        this.intent.extras!!.getSerializable(KEY_NEWS_CONTENT_IMAGE) as ArrayList<PictureModel>

    private fun getCurrentPicture(): String =
        this.intent.extras!!.getString(KEY_CURRENT_NEWS_CONTENT_IMAGE, "")

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoContentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        Util.shinkStatusBarGap(binding.root)

        if (getId() == 0) {
            setData(getPictureData())
        } else {
            photoContentViewModel.fetchPhotoContent(getId())
            observeViewModel()
        }

    }

    override fun onStart() {
        super.onStart()
        StatusBarUtil.setStatusBar(window, R.color.black)
    }

    private fun observeViewModel() {
        photoContentViewModel.photoContentData.observe(this) { photoContentModel ->
            photoContentModel?.let{
                this.runOnUiThread {
                    setData(it.photoLists)

                    val shareItem = binding.vToolbar.menu.findItem(R.id.share)
                    shareItem?.setVisible(true)
                    binding.vToolbar.setShareUrl(it.fbShareLink)
                }
            }
        }
    }

    private fun setData(data: ArrayList<PictureModel>) {

        val viewPager = binding.vViewPager

        // The jump is posted with a 100 ms delay so that it runs after the adapter below is set.
        // getStartPage searches the intent's picture list, not the data passed in here.
        viewPager.postDelayed({
            if (getCurrentPicture().isNotBlank()) {
                viewPager.setCurrentItem(getStartPage(), false)
            }
        }, 100)

        val adapter = PhotoContentAdapter(this, data)
        viewPager.adapter = adapter

        //存進緩存鍵中,頁面可以加快滑動
        viewPager.offscreenPageLimit = 1

        //頁面改變
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The caption is posted to the text view. The title is a 1-based counter, so
                // position 2 of 5 pictures reads "3 / 5".
                binding.vImageDescribe.post {binding.vImageDescribe.text = data[position].imageText }
                binding.vToolbar.setTitle("${position + 1} / ${data.size}")
            }

        })

        binding.vProgressBar.visibility = View.GONE
    }

    /**
     * Returns the index of the first intent picture whose fullPictureUrl equals the
     * current-picture extra, or page 0 when none matches.
     */
    private fun getStartPage(): Int {
        val data = getPictureData()
        for (i in data.indices) {
            if (data[i].fullPictureUrl == getCurrentPicture()) {
                return i
            }
        }

        return 0
    }
}
