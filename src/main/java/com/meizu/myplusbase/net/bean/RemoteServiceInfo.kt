/*
 * One card of RemoteServiceBean; without SerializedName, JSON keys must match these property
 * names.
 */
package com.meizu.myplusbase.net.bean

class RemoteServiceInfo(
    val icon: String?,
    val name: String?,
    val description: String?,
    val buttonName: String?,
    val buttonRoute: String?
)
