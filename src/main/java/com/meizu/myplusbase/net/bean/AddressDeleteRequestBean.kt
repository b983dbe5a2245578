/*
 * Request body for deleting a saved address; Gson writes its id under the key "id".
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class AddressDeleteRequestBean(
    @SerializedName("id")
    val id: Long
)
