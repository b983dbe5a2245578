/*
 * Holds one share-panel entry's icon and label resources, its panel row and an auto-dark flag.
 */
package app.share2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class ShareOption(
    @DrawableRes val shareIcon: Int,
    @StringRes val shareText: Int,
    val onFirstLine: Boolean = false, //在item第一排 or 第二排
    val needAutoDark: Boolean = false,//是否需要自动变黑处理
)
