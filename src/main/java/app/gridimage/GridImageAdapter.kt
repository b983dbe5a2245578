/*
 * Supplies all grid geometry for BaseGridImageView: image limit, source rewriting before loading,
 * cell widths, view height, load size, hit-testing, clip rectangles, and drawable placement within
 * cells.
 */
package app.gridimage

import android.graphics.Rect

interface GridImageAdapter {

    val maxGridCount: Int

    fun mapSource(source: String): String
    /**
     * gridIndex stays -1 when the view needs one width for all cells, as in measuring and hit
     * testing.
     */
    fun getGridItemWidth(
        imageCount: Int,
        viewWidth: Int,
        gridMargin: Int,
        gridIndex: Int = -1
    ): Int

    fun computeViewHeight(gridWidth: Int, gridHeight: Int, gridMargin: Int, imageCount: Int): Int

    fun getGridSpan(imageCount: Int): Int

    fun hitTestIndex(imageCount: Int, xPos: Int, yPos: Int): Int

    fun computeItemRect(
        viewWidth: Int, viewHeight: Int,
        gridRatio: Float,
        gridMargin: Int, gridIndex: Int, imageCount: Int
    ): Rect

    fun layoutItem(
        dstRect: Rect,
        offsetX: Int,
        offsetY: Int,
        viewWidth: Int,
        viewHeight: Int,
        gridWidth: Int,
        gridHeight: Int,
        gridMargin: Int,
        gridIndex: Int,
        imageCount: Int,
    )
}
