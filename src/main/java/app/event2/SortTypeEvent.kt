/*
 * Event carrying a sort type as an integer code.
 */
package app.event2

class SortTypeEvent(val sortType: Int)
