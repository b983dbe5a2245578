/*
 * A generic paging response that passes its records, has-more flag and caller-built page model
 * straight through.
 */
package com.meizu.myplusbase.net.bean

class ComposePagingData<T>(
    val hasMore: Boolean,
    val records: List<T>?,
    val pageModel: ComposePageModel
) : IPageProvider<List<T>?, ComposePageModel> {
    override fun pageData(): List<T>? = records

    override fun pageTag(): ComposePageModel = pageModel

    override fun hasMore(): Boolean = hasMore
}
