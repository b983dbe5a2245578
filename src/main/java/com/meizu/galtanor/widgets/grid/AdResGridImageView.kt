/*
 * Shows images in a grid whose cell placement comes from an ImageGridLayout instance held by this
 * view, with a corner radius of zero and a margin read from the convert_12px dimension resource.
 */
package com.meizu.galtanor.widgets.grid

import android.content.Context
import android.util.AttributeSet
import app.gridimage.BaseGridImageView
import app.gridimage.GridImageAdapter
import com.meizu.myplusbase.utils.dimenPx
import com.cyderix.dreamcar.R
import image.grid.ImageGridLayout

class AdResGridImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : BaseGridImageView(context, attrs) {
    private val gridAdapter = ImageGridLayout()
    override val gridImageAdapter: GridImageAdapter get() {
        return gridAdapter
    }

    init {
        radius = 0f
        margin = dimenPx(R.dimen.convert_12px)
    }
}
