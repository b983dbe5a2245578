/*
 * Exposes read-only checked and collapsed flags for a selectable, collapsible item.
 */
package richtext.span

/**
 * 可选择状态和折叠状态接口
 */
interface SelectionState {

    val isChecked: Boolean

    val isCollapsed: Boolean

}
