/*
 * Shared callback that does nothing, for places requiring a zero-argument action.
 */
package com.meizu.galtanor.ui.order

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
