/*
 * Loads images into an ImageView through Glide, which ties each request to that view; avatars are
 * cropped to a circle.
 */
package com.common.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoaderUtil {
    fun loadImage(resId: Int, imageView: ImageView) {
        Glide.with(imageView).load(resId).into(imageView)
    }

    fun loadAvatar(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).circleCrop().into(imageView)
    }
}
