/*
 * Contract for paged responses: the data, a paging tag, and whether more pages remain, both type
 * parameters being covariant.
 */
package com.meizu.myplusbase.net.bean

interface IPageProvider<out T, out P> {
    //接口数据返回回来的实体，可能是元素也有可能是列表
    fun pageData(): T?
    //分页数据
    fun pageTag(): P?
    //返回是否有更多数据
    fun hasMore(): Boolean
}
