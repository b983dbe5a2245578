/*
 * Lays out up to four images: one fills a square, two sit side by side, three put a full-width
 * strip over two cells, and any other count uses a 2×2 grid. computeItemRect yields each cell's
 * rectangle in view coordinates. layoutItem shifts a destination rectangle by the cell origin.
 * hitTestIndex maps a column and row back to an image index.
 */
package image.grid

import android.graphics.Rect
import app.banner.ImageLoader
import app.gridimage.GridImageAdapter
import app.util.getApplication

class ImageGridLayout : GridImageAdapter {

    /**
     * computeItemRect returns this same Rect, so each call overwrites the previous result and
     * callers must copy it before calling again.
     */
    val gridRect = Rect()

    /**
     * Counts above four, as well as zero, fall into the 2×2 branches, where every index from 3
     * upward lands in the bottom-right cell.
     */
    override val maxGridCount: Int get() {
        return 4
    }

    //gridIndex 当前item的索引
    //imageCount 当前图片的总数量
    override fun computeItemRect(
        viewWidth: Int,
        viewHeight: Int,
        gridRatio: Float,
        gridMargin: Int,
        gridIndex: Int,
        imageCount: Int
    ): Rect {
        // For example, with viewWidth 1000 and gridMargin 10, w is 495. With two images, the cells
        // span x 0–495 and 505–1000. In the four-image case, index 2 is (0, 505, 495, 1000).
        when (imageCount) {
            1 -> {
                //main view
                gridRect.set(0, 0, viewWidth, viewWidth)
            }
            2 -> {
                //2 grid
                val w = ((viewWidth - gridMargin) / 2f).toInt()
                when (gridIndex) {
                    0 -> {
                        //left
                        gridRect.set(0, 0, w, w)
                    }
                    else -> {
                        //right
                        gridRect.set(w + gridMargin, 0, w * 2 + gridMargin, w)
                    }
                }
            }

            3 -> {
                //3 grid
                when (gridIndex) {
                    0 -> {
                        //main view
                        gridRect.set(0, 0, viewWidth, (((viewWidth - gridMargin) / 2f)).toInt())
                    }
                    else -> {
                        //small bottom views
                        val w = ((viewWidth - gridMargin) / 2f).toInt()
                        when (gridIndex) {
                            1 -> gridRect.set(0, w + gridMargin, w, w * 2 + gridMargin)
                            else -> gridRect.set(w + gridMargin, w + gridMargin, w * 2 + gridMargin, w * 2 + gridMargin)
                        }
                    }
                }
            }
            else -> {
                //4 grid
                val w = ((viewWidth - gridMargin) / 2f).toInt()
                when (gridIndex) {
                    0 -> gridRect.set(0, 0, w, w)
                    1 -> gridRect.set(w + gridMargin, 0, w * 2 + gridMargin, w)
                    2 -> gridRect.set(0, w + gridMargin, w, w * 2 + gridMargin)
                    else -> {
                        gridRect.set(w + gridMargin, w + gridMargin, w * 2 + gridMargin, w * 2 + gridMargin)
                    }
                }
            }
        }

        return gridRect
    }

    override fun layoutItem(
        dstRect: Rect,
        offsetX: Int,
        offsetY: Int,
        viewWidth: Int,
        viewHeight: Int,
        gridWidth: Int,
        gridHeight: Int,
        gridMargin: Int,
        gridIndex: Int,
        imageCount: Int
    ) {
        // This uses the passed gridWidth and gridHeight rather than w. For two or three images, an
        // index outside that count leaves dstRect unchanged.
        when (imageCount) {
            1 -> {
                //main view
                dstRect.offset(-offsetX, -offsetY)
            }
            2 -> {
                //2 grid
                when (gridIndex) {
                    0 -> {
                        //left
                        dstRect.offset(-offsetX, -offsetY)
                    }
                    1 -> {
                        //right
                        dstRect.offset(gridWidth + gridMargin - offsetX, -offsetY)
                    }
                }
            }

            3 -> {
                //3 grid
                when (gridIndex) {
                    0 -> {
                        //main view
                        dstRect.offset(-offsetX, -offsetY)
                    }
                    1 -> {
                        //left
                        dstRect.offset(-offsetX, gridHeight + gridMargin - offsetY)
                    }
                    2 -> {
                        //right
                        dstRect.offset(gridWidth + gridMargin - offsetX, gridHeight + gridMargin - offsetY)
                    }
                }
            }
            else -> {
                //4 grid
                when (gridIndex) {
                    0 -> dstRect.offset(-offsetX, -offsetY)
                    1 -> dstRect.offset(gridWidth + gridMargin - offsetX, -offsetY)
                    2 -> dstRect.offset(-offsetX, gridHeight + gridMargin - offsetY)
                    else -> dstRect.offset(gridWidth + gridMargin - offsetX, gridHeight + gridMargin - offsetY)
                }
            }
        }
    }

    override fun mapSource(source: String): String {
        return ImageLoader.toWebpUrl(source)
    }

    /**
     * A single image spans the display width; any other count returns the fixed value 540.
     */
    override fun getGridSpan(imageCount: Int): Int {
        val context = getApplication()
        val w = context.resources.displayMetrics.widthPixels
        return if (imageCount <= 1) w else 540
    }

    /**
     * 计算视图高度
     *
     * @param gridWidth        grid的宽度
     * @param gridHeight       grid的高度
     * @param gridMargin       grid之间的间隔
     * @param imageCount       图片数量
     */
    override fun computeViewHeight(
        gridWidth: Int,
        gridHeight: Int,
        gridMargin: Int,
        imageCount: Int
    ): Int {
        // Three or more images take two rows plus one margin, e.g. gridHeight 495 and gridMargin
        // 10 give 1000.
        return if (imageCount > 2) (gridHeight * 2 + gridMargin) else gridHeight
    }

    /**
     * 计算指定位置的点击
     *
     * @return 点击的索引，无效时为-1
     */
    override fun hitTestIndex(sourceSize: Int, x: Int, y: Int): Int {
        // x and y are the column and row. With one image every point maps to 0. With three images,
        // row 0 always gives 0 whatever the column, and row 1 gives x + 1. With two images any
        // point in row 1 gives at least 2 and so returns -1.
        val result: Int = when (sourceSize) {
            1 -> 0
            2 -> {
                val index = x + y * 2
                if (index in 0..1) index else -1
            }
            3 -> {
                val index = if (y == 0) 0 else x + y
                if (index in 0..2) index else -1
            }
            else -> {
                val index = x + y * 2
                if (index in 0..3) index else -1
            }
        }
        return result
    }

    /**
     * Integer division drops the odd pixel, matching the toInt truncation in computeItemRect; the
     * wide top cell of three images takes the full width.
     */
    override fun getGridItemWidth(imageCount: Int, viewWidth: Int, gridMargin: Int, position: Int): Int {
        return if (imageCount <= 1) {
            viewWidth
        } else {
            if (imageCount == 3 && position == 0) {
                viewWidth
            } else {
                (viewWidth - gridMargin) / 2
            }
        }
    }
}
