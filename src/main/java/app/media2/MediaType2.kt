/*
 * Media filter choices: everything, images only, or videos only.
 */
package app.media2

enum class MediaType2 {
    ALL,
    IMAGE,
    VIDEO
}
