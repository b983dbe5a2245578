/*
 * Computes the top coordinate that vertically centers one layout target within another.
 */
package app.image

object AlignmentCalculator {

    /**
     * 计算对齐时的top偏移
     */
    fun computeTopOffset(alignTarget: LayoutTarget, adjustTarget: LayoutTarget): Int {
        val h = (alignTarget.height - adjustTarget.height) / 2
        return alignTarget.bounds.top + h
    }
}
