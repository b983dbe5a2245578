/*
 * An image view that draws only the bottom clipTopHeight pixels of its image and then fills that
 * strip with maskColor. The strip height comes from the first attribute of its styleable, with a
 * dimension resource as the default.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.meizu.myplusbase.utils.dimenPx as dimenPixelSize
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.R.styleable as MemberLayoutStyleable

class ClipTopImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var clipTopHeight: Int = dimenPixelSize(R.dimen.convert_192px)

    private val maskColor = Color.parseColor("#408C8C8C")

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, MemberLayoutStyleable.ClipTopImageView)
        clipTopHeight = typedArray.getDimensionPixelSize(
            0,
            clipTopHeight
        )
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // Only the bottom clipTopHeight pixels are drawn
        val offset = height - clipTopHeight
        if (offset > 0) {
            // For example, height 500 with clipTopHeight 192 gives offset 308, so rows 308 to 500
            // are drawn. A view no taller than clipTopHeight is not clipped.
            canvas.clipRect(0, offset, width, height)
        }
        super.onDraw(canvas)
        // The clip is still active here, so the mask covers only the drawn strip.
        canvas.drawColor(maskColor)
    }
}
