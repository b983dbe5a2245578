/*
 * Represents one notification sub-setting that Gson parses from JSON, used as a leaf node in a
 * tree adapter.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import com.chad.library.adapter.base.entity.node.BaseNode as TreeNode

class SubNotifySettingBean : TreeNode() {
    @SerializedName("id")
    val id: Int? = null

    @SerializedName("name")
    val name: String? = null

    /**
     * This is the only var, so status can change after parsing.
     */
    @SerializedName("status")
    var status: Boolean? = null

    @SerializedName("sort")
    val sort: Int? = null

    @SerializedName("imTemplateTypeList")
    val imTemplateTypeList: List<Any?>? = null

    @SerializedName("show")
    val show: Boolean? = null

    /**
     * Returning null means the node reports no children.
     */
    override val childNode: MutableList<TreeNode>?
        get() = null
}
