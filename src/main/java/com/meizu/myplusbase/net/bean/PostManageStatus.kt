/*
 * Mutable flags recording which management states apply to a post.
 */
package com.meizu.myplusbase.net.bean

class PostManageStatus(
    var down: Boolean,//下架
    var stick: Boolean,//置顶
    var recommend: Boolean,//加精
    var close: Boolean,
    var delete: Boolean
)
