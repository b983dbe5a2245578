/*
 * Wraps a time label whose equality and hash use only its string text, so spans with equal text
 * but different styling match.
 */
package ui.member.item

class TimelineSpan(val timeSpan: CharSequence) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TimelineSpan
        if (timeSpan.toString() != other.timeSpan.toString()) return false
        return true
    }

    override fun hashCode(): Int {
        return timeSpan.toString().hashCode()
    }
}
