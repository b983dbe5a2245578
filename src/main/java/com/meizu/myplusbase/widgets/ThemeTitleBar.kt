/*
 * Inflates a title bar layout into this FrameLayout and applies XML attributes once in init. These
 * set the title, the icon (or a default back drawable), equal icon padding, and an optional
 * transparent status bar area. Clicks on the icon are forwarded to a callback that can be set at
 * any time after construction. The title and background color can also be changed later through
 * the setters.
 */
package com.meizu.myplusbase.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.cyderix.dreamcar.R

/**
 * 通用的主题标题栏
 */
class ThemeTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var iconClickCallback: (() -> Unit)? = null

    init {
        inflate(context, R.layout.widget_theme_title_bar, this)

        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.ThemeTitleBar)
        val titleText = styledAttrs.getString(R.styleable.ThemeTitleBar_titleBarTitle)
        val iconDrawable = styledAttrs.getDrawable(R.styleable.ThemeTitleBar_titleBarIcon)
        // Despite the name, this value becomes equal padding on all four sides of the icon, and it
        // is applied only when greater than 0.
        val iconSize = styledAttrs.getDimensionPixelSize(R.styleable.ThemeTitleBar_titleBarIconPadding, 0)
        val transparentStatusBar = styledAttrs.getBoolean(R.styleable.ThemeTitleBar_titleBarTransparentStatusBar, false)

        val titleView = findViewById<TextView>(R.id.widget_title)
        val iconView = findViewById<ImageView>(R.id.widget_icon)
        if (transparentStatusBar) {
            findViewById<View>(R.id.widget_status_bar).setBackgroundColor(Color.TRANSPARENT)
        }

        // A missing or empty title attribute leaves the text defined in the layout as it is.
        if (!titleText.isNullOrEmpty()) {
            titleView.text = titleText
        }

        if (iconDrawable != null) {
            iconView.setImageDrawable(iconDrawable)
        } else {
            iconView.setImageResource(R.drawable.widget_title_bar_back)
        }

        if (iconSize > 0) {
            iconView.setPadding(iconSize, iconSize, iconSize, iconSize)
        }

        // The callback is read at click time, so a click before setIconClickCallback does nothing,
        // and a later call replaces the earlier callback.
        iconView.setOnClickListener {
            iconClickCallback?.invoke()
        }

        styledAttrs.recycle()
    }

    fun setTitle(@StringRes title: Int) {
        findViewById<TextView>(R.id.widget_title).setText(title)
    }

    fun setTitle(title: CharSequence?) {
        findViewById<TextView>(R.id.widget_title).text = title
    }

    fun setBarBackgroundColor(color: Int) {
        // Colors the first child added by inflate in init, not this FrameLayout itself.
        getChildAt(0).setBackgroundColor(color)
    }

    fun setIconClickCallback(callback: () -> Unit) {
        iconClickCallback = callback
    }
}
