/*
 * Identifies a page by request id, page index and an optional tag.
 */
package com.meizu.myplusbase.net.bean

data class ComposePageModel(val requestId: String?, val pageIndex: Int, val modelTag: String? = null)
