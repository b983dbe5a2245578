package app.color

import com.cyderix.dreamcar.R

/** Styleables read under short names: each array, then the indices of its attributes. */
object AttrStyleables {
    @JvmField val m0: IntArray = R.styleable.SimpleTextLabelLayout
    @JvmField val n0 = R.styleable.SimpleTextLabelLayout_labelBorderColor
    @JvmField val o0 = R.styleable.SimpleTextLabelLayout_labelBorderStyle
    @JvmField val p0 = R.styleable.SimpleTextLabelLayout_labelHeight
    @JvmField val q0 = R.styleable.SimpleTextLabelLayout_labelHorizontalMargin
    @JvmField val r0 = R.styleable.SimpleTextLabelLayout_labelPaddingStart
    @JvmField val s0 = R.styleable.SimpleTextLabelLayout_labelPaddingEnd
    @JvmField val t0 = R.styleable.SimpleTextLabelLayout_labelCornerRadius
    @JvmField val u0 = R.styleable.SimpleTextLabelLayout_labelBorderWidth
    @JvmField val v0 = R.styleable.SimpleTextLabelLayout_labelTextColor
    @JvmField val w0 = R.styleable.SimpleTextLabelLayout_labelTextSize
    @JvmField val x0 = R.styleable.SimpleTextLabelLayout_labelVerticalMargin

    @JvmField val z0: IntArray = R.styleable.ThemeTitleBar
    @JvmField val A0 = R.styleable.ThemeTitleBar_titleBarIcon
    @JvmField val B0 = R.styleable.ThemeTitleBar_titleBarIconPadding
    @JvmField val C0 = R.styleable.ThemeTitleBar_titleBarTitle
    @JvmField val D0 = R.styleable.ThemeTitleBar_titleBarTransparentStatusBar
}
