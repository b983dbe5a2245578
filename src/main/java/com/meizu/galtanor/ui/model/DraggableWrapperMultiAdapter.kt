package com.meizu.galtanor.ui.model

import d3.d_2

/**
 * Implements d_2 and runs H().q(true) once at construction for every instance.
 */
class DraggableWrapperMultiAdapter : ViewDataWrapperMultiAdapter(), d_2 {
    init {
        H().q(true)
    }
}
