/*
 * Gallery entry of image or video type, with optional buttons that report whether both of their
 * colors are present and valid.
 */
package com.meizu.myplusbase.net.bean

import app.color.ColorValidator

data class ServiceGalleryImage(
    val name: String?,
    val type: Int,
    val image: String?,
    val video: String?,
    val navBtnColor: Int,
    val buttons: List<Button>?
) {

    /**
     * These position fields sit outside the constructor, so data-class equals, hashCode and copy
     * ignore them.
     */
    var parentIndex: Int = 0
    var childIndex: Int = 0

    data class Button(
        val name: String?,
        val url: String?,
        val color: String?,
        val textColor: String?,
    ) {
        /**
         * Computed on the first read and cached afterwards; since color and textColor are vals,
         * the cached result never goes stale.
         */
        private var customColorExist: Boolean? = null
            get() {
                if (field == null) {
                    field = !color.isNullOrEmpty()
                            && !textColor.isNullOrEmpty()
                            && ColorValidator.instance.isValid(color)
                            && ColorValidator.instance.isValid(textColor)
                }
                return field
            }

        fun hasCustomColor(): Boolean = customColorExist ?: false
    }

    companion object {
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 2

        const val COLOR_LIGHT = 1
        const val COLOR_DARK = 2
    }
}
