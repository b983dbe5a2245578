/*
 * Mutable set of heading and text style flags, all false by default.
 */
package editor.model

class StyleFlags(
    var h1Type: Boolean = false,
    var h2Type: Boolean = false,
    var h3Type: Boolean = false,
    var bold: Boolean = false,
    var italic: Boolean = false,
    var quote: Boolean = false,
    var delete: Boolean = false
) {

    /**
     * Sets every flag back to false, the same state as a new default instance.
     */
    fun reset() {
        h1Type = false
        h2Type = false
        h3Type = false
        bold = false
        italic = false
        quote = false
        delete = false
    }

}
