/*
 * Lists the three heading levels and normal text for a paragraph.
 */
package editor.model

enum class ParagraphType {

    H1, H2, H3, NORMAL;
}
