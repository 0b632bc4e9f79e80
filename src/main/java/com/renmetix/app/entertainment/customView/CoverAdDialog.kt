/*
 * Shows an ad view in a full-screen dialog that only its close view can dismiss. The two-argument
 * constructor builds the layout, inserts the ad and shows the dialog at once; dismiss then drops
 * the binding, so binding must not be read afterwards.
 */
package com.renmetix.app.entertainment.customView

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.databinding.DialogCoverAdBinding
import com.renmetix.app.entertainment.util.StatusBarUtil

class CoverAdDialog: Dialog {
    private var _binding: DialogCoverAdBinding? = null
    private val binding: DialogCoverAdBinding
        get() {
            return _binding!!
        }
    private var adManagerAdView: AdManagerAdView? = null

    @Suppress("UNUSED")
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    @Suppress("UNUSED")
    constructor(context: Context, adManagerAdView: AdManagerAdView?): this(context, R.style.dialog_fullscreen) {
        this.adManagerAdView = adManagerAdView
        // init must run first because setAd reads binding, which init creates.
        init()
        setAd()
    }

    private fun init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = DialogCoverAdBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.let {
            StatusBarUtil.setStatusBar(it, android.R.color.white)
        }
        setCancelable(false)

        binding.vTvClose.setOnClickListener {
            dismiss()
        }
    }

    private fun setAd() {
        // An ad view still attached to another parent makes addView throw.
        binding.vAdLayout.addView(adManagerAdView)
        show()
    }

    override fun dismiss() {
        super.dismiss()
        _binding = null
    }

}
