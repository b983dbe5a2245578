package com.meizu.myplusbase.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.banner.ImageLoader

/** Loads [model] centre-cropped, showing [placeholder] (or the default placeholder) meanwhile. */
fun ImageView.loadImage(model: Any?, @DrawableRes placeholder: Int? = null) =
    ImageLoader.loadCropped(this, model, placeholder)
