package com.renmetix.app.entertainment.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.renmetix.app.entertainment.R

/*
 * Image loading (Glide). With loadImage a light grey box stands in while the image loads or when
 * it fails.
 */

private const val HOLDER_COLOR = 0xFFE0E0E0.toInt()

private fun load(manager: RequestManager, view: ImageView, url: String) {
    manager.load(url).placeholder(ColorDrawable(HOLDER_COLOR)).error(ColorDrawable(HOLDER_COLOR)).into(view)
}

fun ImageView.loadImage(context: Context, url: String) {
    load(Glide.with(context), this, url)
}

fun ImageView.loadImage(fragment: Fragment, url: String) {
    load(Glide.with(fragment), this, url)
}

@JvmName("loadImageInto")
fun loadImage(view: ImageView, context: Context, url: String) {
    view.loadImage(context, url)
}

@JvmName("loadImageInto")
fun loadImage(view: ImageView, fragment: Fragment, url: String) {
    view.loadImage(fragment, url)
}

/**
 * Nothing is shown until the image arrives (banners and the watermark keep their own
 * background).
 */
fun ImageView.loadImageNoHolder(context: Context, url: String) {
    Glide.with(context).load(url).into(this)
}

/**
 * The view keeps what it shows now (e.g. the splash picture) until the image arrives.
 */
fun ImageView.loadImageWithPlaceHolder(context: Context, url: String) {
    val current = drawable ?: ColorDrawable(Color.TRANSPARENT)
    Glide.with(context).load(url).placeholder(current).error(current).into(this)
}

/**
 * Member icons: the default member icon while loading and when there is none.
 */
fun ImageView.loadMemberIcon(context: Context, url: String) {
    Glide.with(context).load(url)
        .placeholder(R.drawable.icon_default_member_icon)
        .error(R.drawable.icon_default_member_icon)
        .fallback(R.drawable.icon_default_member_icon)
        .into(this)
}
