/*
 * Pairs any payload with an integer view type so that mixed items can share one list. The
 * companion builds wrappers and adds list helpers that find, drop or compare entries by view type.
 * Equality comes from the data class, so data is compared with its own equals.
 */
package store.item.model

data class ViewDataWrapper(
    val data: Any?,
    val viewType: Int
) {

    /**
     * Wrapper with null data, for a view type that needs no payload.
     */
    constructor(viewType: Int) : this(null, viewType)

    companion object {

        fun create(data: Any?, viewType: Int): ViewDataWrapper = ViewDataWrapper(data, viewType)

        // A null list yields an empty list.
        fun wrapList(list: List<*>?, viewType: Int): List<ViewDataWrapper> = list.orEmpty().map { ViewDataWrapper(it, viewType) }

        // Without this name, the extension Any.wrap below would compile to the same JVM signature.
        @JvmName("wrapData")
        fun wrap(data: Any?, viewType: Int): ViewDataWrapper = ViewDataWrapper(data, viewType)

        fun Any.wrap(viewType: Int): ViewDataWrapper {
            return ViewDataWrapper(this, viewType)
        }

        fun <T : Any> List<T>.wrapAll(viewType: Int): List<ViewDataWrapper> {
            val result = arrayListOf<ViewDataWrapper>()
            this.forEach {
                result += ViewDataWrapper(it, viewType)
            }
            return result
        }

        // Removing through the iterator drops every match during the loop without a
        // ConcurrentModificationException.
        fun MutableList<ViewDataWrapper>.removeViewType(viewType: Int) {
            val iterator = this.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().viewType == viewType) {
                    iterator.remove()
                }
            }
        }

        // Returns the first match, or null.
        fun List<ViewDataWrapper>.findByViewType(viewType: Int): ViewDataWrapper? {
            this.forEach {
                if (it.viewType == viewType) return it
            }
            return null
        }

        // First matching index, or -1.
        fun List<ViewDataWrapper>.indexOfViewType(viewType: Int): Int {
            this.forEachIndexed { index, it ->
                if (it.viewType == viewType) {
                    return index
                }
            }
            return -1
        }

        // Order matters: [A, B] versus [B, A] gives false even though they hold the same items.
        fun List<ViewDataWrapper>.isSameContent(compare: List<ViewDataWrapper>): Boolean {
            if (this.size != compare.size) {
                return false
            }
            this.forEachIndexed { index, _ ->
                if (this[index].viewType != compare[index].viewType) {
                    return false
                }
                if (this[index].data != compare[index].data) {
                    return false
                }
            }
            return true
        }
    }
}
