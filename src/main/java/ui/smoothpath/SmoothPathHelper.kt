/*
 * Builds closed Path outlines for rectangles whose corners blend into the edges more gradually
 * than a circular arc, and caches them by their inputs. smoothRoundRect computes one corner as
 * seven Bezier points and shifts it to the rect's top-left. It then mirrors the same point array
 * about the rect's centre lines to reach the other three corners, reversing the point order
 * whenever a mirror would flip the drawing direction. Results go into a shared LRU cache keyed by
 * SmoothPathParams, and each caller receives its own copy of the cached path.
 */
package ui.smoothpath

import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.util.LruCache
import androidx.annotation.FloatRange
import androidx.annotation.RequiresApi
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.tan

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
object SmoothPathHelper {

    /**
     * Drawing a shape with this paint clears the destination pixels it covers, with antialiased
     * edges, instead of painting a colour.
     */
    val paint = Paint().apply {
        color = Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        isAntiAlias = true
    }

    /**
     * Each entry weighs 1, so the limit of 100 means at most 100 cached paths; create returns
     * null, so a miss yields null instead of building a path.
     */
    private val pathCache = object : LruCache<SmoothPathParams, Path>(100) {
        override fun sizeOf(key: SmoothPathParams, value: Path): Int {
            return 1
        }

        override fun entryRemoved(
            evicted: Boolean,
            key: SmoothPathParams,
            oldValue: Path,
            newValue: Path?
        ) {
        }

        override fun create(key: SmoothPathParams): Path? {
            return null
        }
    }

    @JvmStatic
    @JvmOverloads
    fun smoothRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        @FloatRange(from = 0.0, to = 1.0) smoothness: Float,
        radius: Float,
        useNativeRoundCornerWhileParamsInvalid: Boolean = false
    ): Path {
        val out = Path()
        val smoothPathParams = SmoothPathParams(
            left = left,
            top = top,
            right = right,
            bottom = bottom,
            smoothness = smoothness,
            radius = radius,
            useNativeRoundCornerWhileParamsInvalid = useNativeRoundCornerWhileParamsInvalid
        )
        // On a hit the cached path is appended to a fresh Path, so the caller can modify the
        // result without altering the cached shape.
        pathCache[smoothPathParams]?.let {
            out.addPath(it)
            return out
        }
        // The cached object is this same out instance, stored before it is filled, so it holds the
        // finished outline once the method returns; every exit below hands back a copy of it.
        pathCache.put(smoothPathParams, out)
        val widthFloat = right - left
        val heightFloat = bottom - top
        // An empty or inverted rect, e.g. left = right = 10, gets a plain rectangle instead of
        // corners.
        if (widthFloat <= 0 || heightFloat <= 0) {
            out.addRect(left, top, right, bottom, Path.Direction.CW)
            return Path(out)
        }
        if (useNativeRoundCornerWhileParamsInvalid) {
            // With w = 100, h = 60 and smoothness 0.5 the limit is 60 / 2 / 1.5 = 20, so a radius
            // of 25 falls back to an ordinary rounded rect; with the flag off, radius is used
            // unchecked.
            if (radius > limitRadiusForSize(widthFloat, heightFloat, smoothness)) {
                out.addRoundRect(left, top, right, bottom, radius, radius, Path.Direction.CW)
                return Path(out)
            }
        }
        val middleX: Float = (left + right) / 2
        val middleY: Float = (top + bottom) / 2
        // The top-left corner is built at the origin and then shifted to (left, top).
        val points = BezierPoints.Factory.create3(
            radius,
            smoothness
        ).also {
            it.offsetPoints(left, top)
        }

        // Travel is clockwise: from the left edge, the first curves end on the top edge.
        out.moveTo(points.points[0], points.points[1])
        points.addCurvesToPath(out)

        // Mirroring about the vertical centre line moves the corner to top-right, e.g. with left =
        // 0 and right = 100 an x of 15 becomes 85; the mirror reverses travel order, so the swap
        // puts points[0] back on the top edge.
        val matrix = Matrix()
        matrix.postTranslate(-middleX, -middleY)
        matrix.postScale(-1f, 1f)
        matrix.postTranslate(middleX, middleY)
        matrix.mapPoints(points.points)
        // 交换 2 侧的点
        points.swapSymmetricPoints()

        // 右上角
        out.lineTo(points.points[0], points.points[1])
        // The lineTo above draws the straight top edge; these curves turn down onto the right
        // edge.
        points.addCurvesToPath(out)

        // The next mirror is applied to already mirrored points, and horizontal plus vertical
        // mirroring is a half turn that keeps direction, so the original order is restored first.
        points.swapSymmetricPoints()
        matrix.reset()
        matrix.postTranslate(-middleX, -middleY)
        matrix.postScale(1f, -1f)
        matrix.postTranslate(middleX, middleY)
        matrix.mapPoints(points.points)
        // 右下角
        out.lineTo(points.points[0], points.points[1])
        // points[0] now lies on the right edge, so the lineTo above draws the right side and these
        // curves end on the bottom edge.
        points.addCurvesToPath(out)

        // A second horizontal mirror moves the corner to bottom-left and flips direction again,
        // hence the swap that follows.
        matrix.reset()
        matrix.postTranslate(-middleX, -middleY)
        matrix.postScale(-1f, 1f)
        matrix.postTranslate(middleX, middleY)
        matrix.mapPoints(points.points)
        points.swapSymmetricPoints()
        // 左下角
        out.lineTo(points.points[0], points.points[1])
        points.addCurvesToPath(out)

        // Closing draws the left edge from the last curve's end back to the start point.
        out.close()
        return Path(out)
    }

    /**
     * Used as the cache key; equals compares floats with compareTo, consistent with
     * Float.hashCode, so NaN matches NaN while 0f and -0f are different keys.
     */
    private class SmoothPathParams constructor(
        val left: Float,
        val top: Float,
        val right: Float,
        val bottom: Float,
        val smoothness: Float,
        val radius: Float,
        val useNativeRoundCornerWhileParamsInvalid: Boolean
    ) {
        override fun toString(): String {
            return "SmoothPathParams(left=$left, top=$top, right=$right, bottom=$bottom, smoothness=$smoothness, radius=$radius, useNativeRoundCornerWhileParamsInvalid=$useNativeRoundCornerWhileParamsInvalid)"
        }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SmoothPathParams) return false

            if (left.compareTo(other.left) != 0) return false
            if (top.compareTo(other.top) != 0) return false
            if (right.compareTo(other.right) != 0) return false
            if (bottom.compareTo(other.bottom) != 0) return false
            if (smoothness.compareTo(other.smoothness) != 0) return false
            if (radius.compareTo(other.radius) != 0) return false
            if (useNativeRoundCornerWhileParamsInvalid != other.useNativeRoundCornerWhileParamsInvalid) return false

            return true
        }

        override fun hashCode(): Int {
            var result = left.hashCode()
            result = 31 * result + top.hashCode()
            result = 31 * result + right.hashCode()
            result = 31 * result + bottom.hashCode()
            result = 31 * result + smoothness.hashCode()
            result = 31 * result + radius.hashCode()
            result = 31 * result + if (useNativeRoundCornerWhileParamsInvalid) 1 else 0
            return result
        }
    }

    /**
     * For a positive size the result is size / 2 / (smoothness + 1), which keeps radius * (1 +
     * smoothness), the corner's reach along an edge, within half that side.
     */
    private fun limitRadius(sizeFloat: Float, smoothness: Float): Float {
        return sizeFloat.coerceAtMost(sizeFloat / 2 / (smoothness + 1))
    }

    private fun limitRadiusForSize(
        widthFloat: Float,
        heightFloat: Float,
        smoothness: Float
    ): Float {
        // The shorter side limits the radius because its two corners run out of room first.
        return limitRadius(min(widthFloat, heightFloat), smoothness)
    }

    /**
     * Holds seven (x, y) pairs interleaved: a start point, then control, control and end for each
     * of two cubic segments.
     */
    private class BezierPoints {
        var points: FloatArray = FloatArray(14)

        /**
         * 从 [points] 的第二个点开始，用三次贝塞尔曲线连线
         */
        fun addCurvesToPath(path: Path) {
            // Assumes the path's current point is already points[0]; callers move or line to it
            // first.
            path.cubicTo(points[2], points[3], points[4], points[5], points[6], points[7])
            path.cubicTo(points[8], points[9], points[10], points[11], points[12], points[13])
        }

        fun offsetPoints(dx: Float, dy: Float) {
            // i visits the x indices 0, 2, ..., 12, each followed by its y.
            for (i in 0..points.size - 1 step 2) {
                points[i] += dx
                points[i + 1] += dy
            }
        }

        /**
         * Reverses the order of the seven points (first with last, second with sixth, third with
         * fifth; the middle stays), so the same curves are traced backwards.
         */
        fun swapSymmetricPoints() {
            points[0].also {
                points[0] = points[12]
                points[12] = it
            }
            points[1].also {
                points[1] = points[13]
                points[13] = it
            }
            points[2].also {
                points[2] = points[10]
                points[10] = it
            }
            points[3].also {
                points[3] = points[11]
                points[11] = it
            }
            points[4].also {
                points[4] = points[8]
                points[8] = it
            }
            points[5].also {
                points[5] = points[9]
                points[9] = it
            }
        }

        companion object Factory {
            /**
             * 按半径和平滑度生成左上角的 7 个点：起点，以及两段三次贝塞尔曲线的控制点和终点。
             */
            fun create3(radius: Float, @FloatRange(from = 0.0, to = 1.0) smoothness: Float): BezierPoints {
                return BezierPoints().apply {
                    // 左上角的这 7 个点
                    points[0] = 0f
                    // The start sits radius * smoothness beyond the radius, lengthening the blend
                    // into the edge; radius 10 and smoothness 0.5 give (0, 15).
                    points[1] = radius + radius * smoothness

                    // With x = 0 the first control lies on the left edge, so the curve leaves
                    // tangent to it.
                    points[2] = 0f
                    points[3] = (radius + radius * -tan(15 * PI / 180)).toFloat()

                    // The middle point is the arc's 45° point, about (2.93, 2.93) for radius 10;
                    // this control sits off it along (-1, 1), the circle's tangent there.
                    val angle45 = 45 * PI / 180
                    val cosOffset = cos(angle45) * radius
                    val tanOffset = cos(angle45) * tan(14 * PI / 180) * radius
                    points[4] = (radius - (tanOffset + cosOffset)).toFloat()
                    points[5] = (radius - (cosOffset - tanOffset)).toFloat()

                    points[6] = (radius + radius * -cos(angle45)).toFloat()
                    points[7] = (radius - radius * sin(angle45)).toFloat()

                    // The second half mirrors the first across y = x by swapping each pair's
                    // coordinates, so both controls beside the middle point lie on that tangent,
                    // the cubics meet without a kink, and the end lands on the top edge.
                    points[8] = points[5]
                    points[9] = points[4]

                    points[10] = points[3]
                    points[11] = points[2]

                    points[12] = points[1]
                    points[13] = points[0]
                }
            }
        }
    }
}
