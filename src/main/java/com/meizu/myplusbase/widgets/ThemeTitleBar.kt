package com.meizu.myplusbase.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import app.color.AttrStyleables
import app.color.DrawableIds
import app.color.LayoutIds
import app.color.ViewIds

/**
 * 通用的主题标题栏
 */
class ThemeTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var iconClickCallback: (() -> Unit)? = null

    init {
        inflate(context, LayoutIds.c, this)

        // Attributes must be read after inflation so the views found below exist.
        val styledAttrs = context.obtainStyledAttributes(attrs, AttrStyleables.z0)
        val titleText = styledAttrs.getString(AttrStyleables.C0)
        val iconDrawable = styledAttrs.getDrawable(AttrStyleables.A0)
        val iconSize = styledAttrs.getDimensionPixelSize(AttrStyleables.B0, 0)
        val statusbarColor = styledAttrs.getBoolean(AttrStyleables.D0, false)

        val titleView = findViewById<TextView>(ViewIds.n)
        val iconView = findViewById<ImageView>(ViewIds.a)
        // When set, the status bar area view is made transparent so the background behind it shows
        // through.
        if (statusbarColor) {
            findViewById<View>(ViewIds.f).setBackgroundColor(Color.TRANSPARENT)
        }

        if (!titleText.isNullOrEmpty()) {
            titleView.text = titleText
        }

        if (iconDrawable != null) {
            iconView.setImageDrawable(iconDrawable)
        } else {
            // Without a custom icon, a default drawable is used.
            iconView.setImageResource(DrawableIds.c)
        }

        // The size is applied as padding on every side of the icon, not as its dimensions.
        if (iconSize > 0) {
            iconView.setPadding(iconSize, iconSize, iconSize, iconSize)
        }

        // The click is forwarded to whatever callback is set at click time, so the callback can be
        // set after construction.
        iconView.setOnClickListener {
            iconClickCallback?.invoke()
        }

        styledAttrs.recycle()
    }

    fun setTitle(@StringRes title: Int) {
        findViewById<TextView>(ViewIds.n).setText(title)
    }

    fun setTitle(title: CharSequence?) {
        findViewById<TextView>(ViewIds.n).text = title
    }

    fun setBarBackgroundColor(color: Int) {
        // Colors the inflated root, the first child of this layout.
        getChildAt(0).setBackgroundColor(color)
    }

    fun setIconClickCallback(callback: () -> Unit) {
        iconClickCallback = callback
    }
}
