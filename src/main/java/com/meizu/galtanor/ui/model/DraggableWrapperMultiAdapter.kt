package com.meizu.galtanor.ui.model

import com.chad.library.adapter.base.module.DraggableModule

/**
 * Implements DraggableModule and enables dragging once at construction for every instance.
 */
open class DraggableWrapperMultiAdapter : ViewDataWrapperMultiAdapter(), DraggableModule {
    init {
        draggableModule.isDragEnabled = true
    }
}
