package app.image

/**
 * Processing suffixes the image server understands; the suffix is appended to an image URL.
 */
enum class ImageResizeFormat(val value: String) {
    /** Large WebP, for full-width images and the preview. */
    RESIZE_FORMAT_WEBP_BIG("?x-oss-process=image/resize,w_1080/format,webp"),

    /** Normal WebP, for thumbnails in lists. */
    RESIZE_FORMAT_WEBP_NORMAL("?x-oss-process=image/resize,w_540/format,webp"),

    /** The source image as JPEG. */
    FORMAT_SOURCE_JPG("?x-oss-process=image/format,jpg"),
}
