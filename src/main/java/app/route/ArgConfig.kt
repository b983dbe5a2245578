/*
 * Maps one incoming link parameter to a typed postcard extra.
 */
package app.route

class ArgConfig(
    val acceptName: String,
    val configName: String,
    val argType: ArgType,
    val nullable: Boolean = false
)
