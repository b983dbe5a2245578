/*
 * Turns itself into the LabelAdapter of its own LabelLayout, which measures and draws string
 * labels as rounded boxes with text. All styling comes from XML attributes read once in init into
 * two paints and a set of sizes. LabelLayout asks measureLabelWidth for each label's width and
 * later calls drawLabel with the computed bounds. The size getters return the attribute values
 * unchanged, and bindLabels does nothing.
 */
package com.meizu.myplusbase.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.cyderix.dreamcar.R
import richtext.span.LabelLayout

/**
 * 文字标签的实现类
 *
 * 这个类中通过data传递字符串，从而显示标签
 *
 */
class SimpleTextLabelLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LabelLayout(context, attrs), LabelLayout.LabelAdapter {
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var horizontalMargin = 0
    private var verticalMargin = 0
    private var labelHeight = 0
    private var cornerRadius = 0f
    private var paddingStart = 0
    private var paddingEnd = 0
    private var textSize = 0f
    private var borderColor = 0
    private var textColor = 0
    private var borderStyle = 0;
    private var borderWidth = 0f;

    init {
        // Registered before the attributes are read, so LabelLayout's callbacks always reach this
        // object.
        setLabelAdapter(this)
        // Every attribute defaults to 0 when absent, which means no margins, no height, no padding
        // and transparent colors.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleTextLabelLayout)
        horizontalMargin =
            typeArray.getDimensionPixelOffset(R.styleable.SimpleTextLabelLayout_labelHorizontalMargin, 0)
        verticalMargin = typeArray.getDimensionPixelOffset(R.styleable.SimpleTextLabelLayout_labelVerticalMargin, 0)
        labelHeight = typeArray.getDimensionPixelOffset(R.styleable.SimpleTextLabelLayout_labelHeight, 0)
        cornerRadius = typeArray.getDimension(R.styleable.SimpleTextLabelLayout_labelCornerRadius, 0f)
        paddingStart = typeArray.getDimensionPixelOffset(R.styleable.SimpleTextLabelLayout_labelPaddingStart, 0)
        paddingEnd = typeArray.getDimensionPixelOffset(R.styleable.SimpleTextLabelLayout_labelPaddingEnd, 0)
        textSize = typeArray.getDimension(R.styleable.SimpleTextLabelLayout_labelTextSize, 0f)
        borderColor = typeArray.getColor(R.styleable.SimpleTextLabelLayout_labelBorderColor, 0)
        textColor = typeArray.getColor(R.styleable.SimpleTextLabelLayout_labelTextColor, 0)
        borderStyle = typeArray.getInt(R.styleable.SimpleTextLabelLayout_labelBorderStyle, 0)
        borderWidth = typeArray.getDimension(R.styleable.SimpleTextLabelLayout_labelBorderWidth, 0f)
        typeArray.recycle()

        //1为描边，0为填充
        if(borderStyle ==0){
            borderPaint.setStyle(Paint.Style.FILL);
        }else{
            // Any nonzero style value, not only 1, selects the stroke.
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth)
        }
        borderPaint.setColor(borderColor);


        textPaint.setColor(textColor)
        textPaint.setTextSize(textSize)

    }

    override fun getVerticalMargin(): Int {
        return verticalMargin
    }

    override fun getLabelHeight(): Int {
        return labelHeight
    }

    /**
     * needSpecialMargin is ignored, and every label gets the same horizontal margin.
     */
    override fun getExtraMargin(needSpecialMargin: Boolean): Int {
        return horizontalMargin
    }

    override fun bindLabels( data: List<Any>?,  parent: View) {
    }

    /**
     * Width equals the measured text plus both paddings. Example: text measuring 30px with
     * paddingStart 8 and paddingEnd 8 gives 46.
     */
    override fun measureLabelWidth( data: Any,  index: Int): Int {
        val content = data as? String;
        return (textPaint.measureText(content)
                + paddingStart + paddingEnd).toInt()
    }

    override fun drawLabel(labelNode: LabelNode,   parent: View,  canvas: Canvas) {
        val rect = labelNode.bounds
        //描边样式时按半个线宽内缩
        if(borderPaint.style == Paint.Style.STROKE) {
            // A stroke is drawn centered on its path, so insetting by half the width keeps the
            // whole line inside the bounds. Example: borderWidth 2 moves each edge in by 1px.
            canvas.drawRoundRect(
                rect.left + borderWidth/2.0f, rect.top + borderWidth/2.0f,
                rect.right - borderWidth/2.0f, rect.bottom - borderWidth/2.0f,
                cornerRadius, cornerRadius, borderPaint
            )
        }else{
            canvas.drawRoundRect(
                rect.left + 0.0f, rect.top + 0.0f,
                rect.right + 0.0f, rect.bottom + 0.0f,
                cornerRadius, cornerRadius, borderPaint
            )
        }
        var content = labelNode.data as? String;
        // Text that is too wide is cut with an ellipsis to the parent's width minus both paddings.
        if (labelNode.isWidthOversize) {
            content = TextUtils.ellipsize(
                content,
                textPaint,
                (parent.width - paddingStart - paddingEnd).toFloat(),
                TextUtils.TruncateAt.END
            ).toString()
        }

        val fontMetrics = textPaint.fontMetricsInt
        // Centers the text vertically with baseline = centerY + textHeight/2 - bottom. Example:
        // top -20, bottom 5, leading 0 gives textHeight 25; with centerY 50 the baseline is 50 +
        // 12.5 - 5 = 57.5.
        val textHeight = fontMetrics.bottom - fontMetrics.top + fontMetrics.leading
        canvas.drawText(
            content ?: "",
            rect.left + paddingStart + .0f,
            rect.centerY() + textHeight / 2.0f - textPaint.fontMetrics.bottom,
            textPaint
        )
    }


}
