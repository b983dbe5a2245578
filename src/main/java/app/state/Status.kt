/*
 * Maps activity to a status code: active gives -99, inactive -100.
 */
package app.state

interface Status : StatusSource {
    val isActive: Boolean

    override fun statusCode(): Int =
        if (isActive) -99 else -100

}
