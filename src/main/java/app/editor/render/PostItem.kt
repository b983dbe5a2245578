/*
 * Each post list entry reports an integer view type that tells entry kinds apart.
 */
package app.editor.render

interface PostItem {
    /** 列表条目的视图类型。 */
    fun getViewType(): Int
}
