/*
 * Named gallery tab holding its list of gallery images.
 */
package com.meizu.myplusbase.net.bean

data class ServiceGalleryTab(
    val tagName: String?,
    val images: ArrayList<ServiceGalleryImage>
)
