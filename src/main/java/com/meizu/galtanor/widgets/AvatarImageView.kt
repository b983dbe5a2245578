/*
 * A ShapeableImageView under its own type; it adds no behavior and forwards context and
 * attributes.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView

class AvatarImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ShapeableImageView(context, attrs) {

}
