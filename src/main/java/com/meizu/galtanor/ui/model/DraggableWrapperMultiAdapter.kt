package com.meizu.galtanor.ui.model

import com.chad.library.adapter.base.module.DraggableModule as d_2

/**
 * Implements d_2 and enables dragging once at construction for every instance.
 */
open class DraggableWrapperMultiAdapter : ViewDataWrapperMultiAdapter(), d_2 {
    init {
        draggableModule.isDragEnabled = true
    }
}
