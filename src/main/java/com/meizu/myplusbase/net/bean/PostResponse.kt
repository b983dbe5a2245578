package com.meizu.myplusbase.net.bean

/**
 * Answer of the post, article and draft endpoints: the id of the created or updated item.
 */
class PostResponse(val id: String? = null)
