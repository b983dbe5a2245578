/*
 * Holds an integer result code and an optional, nullable extra string.
 */
package app.model

class CodeMessageData (
    val code : Int,
    message : String,
    val extra : String?
)
