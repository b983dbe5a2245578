package app.detail.comment

import android.graphics.Color
import androidx.core.content.ContextCompat
import app.editor.render.EditorConfig
import app.util.getApplication
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.dpToPx
import com.cyderix.dreamcar.R

// @发表配置
class MentionStyle : EditorConfig(
    textSize = 16f,
    boldTextSize = 23f,
    quoteTextSize = 20f,
    linkTextSize = 17f,
    normalTextColor = ContextCompat.getColor(getApplication(), R.color.white_90),
    boldTextColor = Color.parseColor("#206CFF"),
    quoteColor = Color.parseColor("#206CFF"),     // 引用语句的颜色
    linkTextColor = Color.parseColor("#206CFF"),
    imagePlaceHolderResId = R.drawable.galtanor_bg_placeholder,
    navHeight = dpToPx(10).toInt(),
    requiredLabelPrefix = "@",
    topicLabelPrefix = "#",
    labelBorderColor = Color.TRANSPARENT,   //设置标签无边框
    labelSize = dimenPx(R.dimen.convert_72px),
    richTextMaxImgWidth = 0f,
    labelSpace = dimenPx(R.dimen.convert_42px)
) {

    /**
     * Shared instance for callers that need no per-use config; built on first access.
     */
    companion object {

        /**
         * NONE skips locking, so first access must come from a single thread, normally the main
         * thread.
         */
        val instance: EditorConfig by lazy(LazyThreadSafetyMode.NONE) { MentionStyle() }

    }
}
