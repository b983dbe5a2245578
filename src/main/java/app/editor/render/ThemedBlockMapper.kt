/*
 * Behaves like BaseBlockMapper, except that plain text takes its color from the application's
 * bbs_auto_black_color_75 resource instead of plainTextColor. All style flags stay off, and the
 * color is looked up on each call.
 */
package app.editor.render

import androidx.core.content.ContextCompat
import app.mention.StyledLinkSpan as StyledSpan
import app.util.getApplication
import com.meizu.galtanor.func.editor.contract.BaseBlock
import com.meizu.myplus.func.editor.contract.TextBlock
import com.cyderix.dreamcar.R

class ThemedBlockMapper(config: EditorConfig) : BaseBlockMapper(config) {

    override fun toTextStyle(topBlock: BaseBlock, childBlock: TextBlock): StyledSpan {
        // 普通文本使用资源中的颜色
        return StyledSpan(ContextCompat.getColor(getApplication(), R.color.bbs_auto_black_color_75), null, false, false, false, false)
    }
}
