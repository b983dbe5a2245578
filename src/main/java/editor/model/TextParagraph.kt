package editor.model

class TextParagraph(
    var paragraphType: ParagraphType = ParagraphType.NORMAL,
    var bold: Boolean = false,
    var italic: Boolean = false,
    var delete: Boolean = false,
    var quote: Boolean = false,
    var underline: Boolean = false,
    var editText: CharSequence? = null,
    var selStart: Int = -1,
    focusRecord: FocusPosition? = null
) : EditorBlock(focusRecord) {

    override fun getViewType(): Int {
        return 155
    }

    /**
     * A quote stands apart as a block, so it keeps the default gap instead of the line gap of
     * plain paragraphs.
     */
    fun hasDefaultMargin(): Boolean = quote
}
