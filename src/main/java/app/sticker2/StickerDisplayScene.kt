/*
 * Each constant sets how a sticker image is laid out in text for one screen context: a square
 * image of side boundsSize, with horizonMargin on both sides and topMargin and bottomMargin above
 * and below. StickerTools turns these values into span bounds and margins. Only disableGif changes
 * how the image is loaded.
 */
package app.sticker2

import com.meizu.myplusbase.utils.dimenPx
import com.cyderix.dreamcar.R

/**
 * 为控制贴纸的渲染大小和其他边距，定义了该枚举
 *
 * 贴纸的渲染包含整体大小和上边距两个因素
 *
 * @param boundsSize 表情的原始大小
 * @param topMargin 顶部边距，通过该参数，可调整整体位置，使之与文字基线的对齐
 * @param horizonMargin 表情左右边距
 */
enum class StickerDisplayScene(
    val boundsSize: Int,
    val topMargin: Int,
    val bottomMargin: Int,
    val horizonMargin: Int,
    val disableGif: Boolean
) {
    /**
     * The only scene with disableGif true, so stickers in the input editor are always shown as
     * still images.
     */
    InputEditor(
        boundsSize = R.dimen.convert_108px.dimenPx,
        topMargin = 0,
        bottomMargin = 0,
        horizonMargin = R.dimen.convert_12px.dimenPx,
        disableGif = true,
    ),
    DetailDisplay(
        boundsSize = R.dimen.convert_108px.dimenPx,
        topMargin = 0,
        bottomMargin = 0,
        horizonMargin = R.dimen.convert_12px.dimenPx,
        disableGif = false,
    ),
    /**
     * The only scene with a non-zero top margin, which moves the sticker down inside its line.
     */
    CommentDisplay(
        boundsSize = R.dimen.convert_108px.dimenPx,
        topMargin = R.dimen.convert_24px.dimenPx,
        bottomMargin = 0,
        horizonMargin = R.dimen.convert_12px.dimenPx,
        disableGif = false,
    ),
    /**
     * Uses the convert_54px and convert_6px dimens, so list stickers are drawn smaller and closer
     * together than in the other scenes.
     */
    ListDisplay(
        boundsSize = R.dimen.convert_54px.dimenPx,
        topMargin = 0,
        bottomMargin = 0,
        horizonMargin = R.dimen.convert_6px.dimenPx,
        disableGif = false,
    );
}
