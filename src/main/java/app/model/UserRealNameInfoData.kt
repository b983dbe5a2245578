/*
 * Immutable value pairing a code and message with optional personal details.
 */
package app.model

data class UserRealNameInfoData (
    val code : Int,
    val message : String,
    val birthdate: Long = 0,
    val idName: String? = null,
    val idNumber: String? = null,
    val location: String? = null,
    val occupation: String? = null,
    val sex: Int = 0,
) {
    /**
     * Builds from code and message alone, zeroing numbers and nulling strings.
     */
    constructor(code: Int, message: String) : this(code, message, 0L, null, null, null, null, 0)
}
