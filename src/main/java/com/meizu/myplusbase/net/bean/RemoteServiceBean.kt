package com.meizu.myplusbase.net.bean

/**
 * Has no SerializedName annotations, so its JSON keys must equal the property names.
 */
class RemoteServiceBean(
    val cards: List<RemoteServiceInfo>?,
    val appUrl: String?,
    val description: List<String>?
)
