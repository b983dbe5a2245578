package com.meizu.galtanor.ui.model

import com.chad.library.adapter.base.module.DraggableModule as d_2

/**
 * Implements d_2 and runs H().q(true) once at construction for every instance.
 */
class DraggableWrapperMultiAdapter : ViewDataWrapperMultiAdapter(), d_2 {
    init {
        H().q(true)
    }
}
