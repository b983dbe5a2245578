/*
 * Two-value media kind: image or video.
 */
package app.gallery

enum class MediaType2{
    IMAGE,
    VIDEO
}
