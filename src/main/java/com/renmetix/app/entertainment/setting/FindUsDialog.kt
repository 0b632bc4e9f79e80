/*
 * Pops up a dialog with three buttons, each of which opens a social platform through IntentUtil
 * using a short key string. The one-argument constructor applies the ShapeDialog style.
 */
package com.renmetix.app.entertainment.setting

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater

import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.databinding.DialogFindUsBinding
import com.renmetix.app.entertainment.util.IntentUtil

class FindUsDialog: Dialog {
    private lateinit var binding: DialogFindUsBinding
    constructor(context: Context, themeResId: Int): super(context, themeResId){
        // The binding is created before init, because init reads it for the content view and the
        // buttons.
        binding = DialogFindUsBinding.inflate(LayoutInflater.from(context))
        init()
    }
    constructor(context: Context): this(context, R.style.ShapeDialog) {
        init()
    }

    private fun init() {
        setContentView(binding.root)
        // Clears the default window background so that only the inflated layout is drawn.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.vFBBtn.setOnClickListener {
            IntentUtil.toSocialSoftware(context, "fb")
        }
        binding.vYoutubeBtn.setOnClickListener {
            IntentUtil.toSocialSoftware(context, "youtube")
        }
        binding.vLineBtn.setOnClickListener {
            IntentUtil.toSocialSoftware(context, "line")
        }
    }
}
