/*
 * Mutable box for one nullable value, empty by default.
 */
package app.util2

class ValueHolder<T>(var value: T? = null)
