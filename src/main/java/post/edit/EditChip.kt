package post.edit

import androidx.annotation.DrawableRes

/**
 * Ui renderable chip, including its data info.
 *
 * @param icon drawable icon resource.
 * @param text chip name.
 * @param deletable remove icon show or not.
 * @param data reserved data, we can perform additional function using it.
 * @param backgroundRes chip background drawable resource.
 * @param textColor chip name font color.
 * @param isLocation whether the chip holds a location.
 */
class EditChip(
    @DrawableRes val icon: Int,
    val text: String,
    val deletable: Boolean,
    val data: Any?,
    @DrawableRes val backgroundRes: Int = 0,
    val textColor: Int = 0x0,
    val isLocation: Boolean = false
)
