/*
 * Receives a fade progress value, documented as confined to 0..1.
 */
package richtext.span

import androidx.annotation.FloatRange

interface FadeTarget {

    /**
     * 设置渐变进度
     * @param[progress] 必须在[0,1]范围内
     */
    fun setFadeProgress(@FloatRange(0.0, 1.0) progress: Float)
}
