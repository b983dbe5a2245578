/*
 * Content models for a share request: an image source, title and text, plus a link and WeChat
 * scene.
 */
package app.share

import app.share3.WxScene

sealed class ShareContent(
    val imageUrl: Any?,
    val title: String?,
    val content: String?,
) {
    class LinkShareContent(
        imageUrl: Any,
        title: String?,
        content: String?,
        val link: String?,
        val scene: WxScene
    ) : ShareContent(imageUrl, title, content)
}
