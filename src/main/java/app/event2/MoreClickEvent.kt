/*
 * Event carrying only a type string for a click.
 */
package app.event2

class MoreClickEvent(val type: String) {

    companion object
}
