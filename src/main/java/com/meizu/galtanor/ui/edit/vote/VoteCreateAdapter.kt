package com.meizu.galtanor.ui.edit.vote

import com.meizu.galtanor.ui.model.DraggableWrapperMultiAdapter

/**
 * Holds the flags that decide how each vote option row is shown: multi choice, image slots,
 * delete buttons and whether the options can be edited.
 */
class VoteCreateAdapter : DraggableWrapperMultiAdapter() {
    var multiChoice = false

    var enableImg = false

    var enableDelete = false

    var editable = true
}
