/*
 * The four loading states a list can be in.
 */
package app.ui.list

/**
 * 列表加载状态枚举
 */
enum class LoadState {
    Complete,
    Loading,
    Fail,
    End,
}
