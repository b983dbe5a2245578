/*
 * Base of the editor blocks, each holding an optional, changeable focus record.
 */
package editor.model

import app.editor.render.PostItem

abstract class EditorBlock(
    var focusRecord: FocusPosition? = null
): PostItem {

}
