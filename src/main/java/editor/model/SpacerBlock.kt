/*
 * An editor block with no content, only its focus record and view type.
 */
package editor.model

class SpacerBlock(
    focusRecord: FocusPosition? = null
) : EditorBlock(focusRecord) {

    override fun getViewType(): Int {
        return 156
    }
}
