package adapter.module

import com.chad.library.adapter.base.BaseQuickAdapter
import module.DraggableModule
import module.LoadMoreHelper

/**
 * Builds the drag and load-more modules for an adapter.
 */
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
