/*
 * Maps a numeric tag type to its TagAdapter; only type 1 is supported, and any other type throws.
 */
package app.tag

object AdapterFactory {


    fun create(type: Int): TagAdapter<*> {
        return when (type) {
            1 -> {
                SpuLabelAdapter()
            }

            else -> {
                throw IllegalArgumentException("unsupported type:$type")
            }
        }
    }
}
