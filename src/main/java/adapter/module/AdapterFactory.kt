/*
 * Supplies default factory methods that wrap a given BaseQuickAdapter in a newly built drag module
 * or load-more module; implementers can override either to return their own module.
 */
package adapter.module

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule as DraggableModule
import com.chad.library.adapter.base.module.BaseLoadMoreModule as LoadMoreHelper

interface AdapterFactory {

    /**
     * 拖拽模块生成
     */
    fun createDraggableModule(adapter: BaseQuickAdapter<*, *>) = DraggableModule(adapter)


    /**
     * 加载更多模块生成
     */
    fun createLoadMoreModule(adapter: BaseQuickAdapter<*, *>) = LoadMoreHelper(adapter)
}
