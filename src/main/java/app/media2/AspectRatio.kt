/*
 * Crop ratios expressed as width over height; ORIGINAL holds 0.
 */
package app.media2

enum class AspectRatio(val ratio: Float) {
    ORIGINAL(0f),
    RATIO_1_1(1f),
    RATIO_16_9(16f / 9f),
    RATIO_4_3(4f / 3f)
}
