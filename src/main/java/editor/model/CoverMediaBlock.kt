/*
 * Holds one media item as an editor block, plus a makeCover flag that only this class can change.
 */
package editor.model

import com.meizu.galtanor.entity.MediaItem

class CoverMediaBlock(
    val mediaItem: MediaItem,
    focusRecord: FocusPosition? = null,
    makeCover: Boolean = false
) : EditorBlock(focusRecord) {

    var makeCover: Boolean = makeCover
        private set

    override fun getViewType(): Int {
        return 157
    }
}
