/*
 * Models one notification-setting group as a BaseNode tree node whose children are its
 * sub-settings.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import com.chad.library.adapter.base.entity.node.BaseNode as TreeNode

open class NotifySettinBean() : TreeNode() {
    @SerializedName("status")
    var status: Boolean? = null
    @SerializedName("id")
    val id: Int? = null
    @SerializedName("name")
    val name: String? = null
    @SerializedName("sort")
    val sort: Int? = null
    @SerializedName("show")
    val show: Boolean? = null
    @SerializedName("imTemplateTypeList")
    val imTemplateTypeList: List<SubNotifySettingBean>? = null

    /**
     * Builds a new mutable list on each read, so editing it leaves imTemplateTypeList unchanged;
     * returns null when that list is null.
     */
    override val childNode: MutableList<TreeNode>?
        get() = imTemplateTypeList?.toMutableList<TreeNode>()
}
