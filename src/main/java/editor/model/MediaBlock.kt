/*
 * Wraps one media item as an editor block with a fixed view type.
 */
package editor.model

import com.meizu.galtanor.entity.MediaItem

class MediaBlock(
    val mediaItem: MediaItem,
    focusRecord: FocusPosition? = null
) : EditorBlock(focusRecord) {

    override fun getViewType(): Int {
        return 158
    }
}
