/*
 * Fixed text, color, spacing and media settings for rendering mention-style rich text, built as an
 * EditorConfig subclass. All values are resolved once, at construction. The companion keeps one
 * lazily made instance to share.
 */
package app.detail.comment

import android.graphics.Color
import androidx.core.content.ContextCompat
import app.editor.render.EditorConfig
import app.util.getApplication
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.dp as dpToPx
import com.cyderix.dreamcar.R

// @发表配置
class MentionStyle : EditorConfig(
    paragraphTextSize = 16f,
    header1TextSize = 23f,
    header2TextSize = 20f,
    header3TextSize = 17f,
    plainTextColor = ContextCompat.getColor(getApplication(), R.color.white_90),
    atUserTextColor = Color.parseColor("#206CFF"),
    topicTextColor = Color.parseColor("#206CFF"),     // 话题文字的颜色
    linkTextColor = Color.parseColor("#206CFF"),
    imagePlaceholder = R.drawable.galtanor_bg_placeholder,
    spaceLineHeight = dpToPx(10).toInt(),
    atUserPrefixSign = "@",
    topicPrefixSign = "#",
    imageVerticalPadding = 0,   // 图片无上下边距
    videoVerticalPadding = dimenPx(R.dimen.convert_72px),
    imageRoundCorners = 0f,
    dividerVerticalPadding = dimenPx(R.dimen.convert_42px)
) {

    companion object {

        /**
         * Created on first read without locking (LazyThreadSafetyMode.NONE), so it is meant to be
         * read from one thread only. Building it needs the application context for the plain text
         * color.
         */
        val instance: EditorConfig by lazy(LazyThreadSafetyMode.NONE) { MentionStyle() }

    }
}
