/*
 * Mutable holder for a focus index, which starts at zero.
 */
package editor.model

class FocusPosition(
    var focusIndex: Int = 0
)
