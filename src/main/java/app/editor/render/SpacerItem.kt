/*
 * Blank-line entry that carries its height; view type 201.
 */
package app.editor.render

/**
 * 帖子空行条目：携带空行高度。
 */
class SpacerItem(val lineHeight: Int) : PostItem {

    override fun getViewType(): Int = 201
}
