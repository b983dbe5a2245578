/*
 * Wraps a single ResponseMetadata value whose property name is also its JSON key.
 */
package com.meizu.myplusbase.net.bean

data class VLSdkResultBean(
    val ResponseMetadata: ResponseMetadata
)
