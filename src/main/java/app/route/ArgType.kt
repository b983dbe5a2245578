/*
 * Value types the router converts link parameters into.
 */
package app.route

enum class ArgType {
    INTEGER, BOOLEAN, FLOAT, LONG, STRING
}
