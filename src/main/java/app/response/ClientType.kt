/*
 * Maps each client kind to its integer type code, either 1 or 2.
 */
package app.response

enum class ClientType(val type: Int) {
    FLYME(1),
    HONEY(2)
}
