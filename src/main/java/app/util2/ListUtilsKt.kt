/*
 * List helpers for adding without duplicates, filtering in place and copying into an ArrayList.
 */
package app.util2

/**
 * contains scans the list using equals, so each call takes linear time.
 */
inline fun <T> MutableList<T>.addIfAbsent(item: T) {
    if (!contains(item)) {
        add(item)
    }
}

inline fun <T> MutableList<T>.removeIf(filter: (T) -> Boolean) {
    with(iterator()) {
        while (hasNext()) {
            if (filter(next())) remove()
        }
    }
}

inline fun <T> List<T>.toArrayList(): ArrayList<T> {
    val arrayList = arrayListOf<T>()
    forEach {
        arrayList.add(it)
    }
    return arrayList
}

/**
 * null gives null, not an empty list.
 */
inline fun <T> T?.toSingletonListOrNull(): List<T>? {
    return if (this === null) {
        null
    } else {
        listOf(this)
    }
}

@JvmName("toArrayListAlt")
fun <T> toArrayList(list: List<T>): ArrayList<T> = list.toArrayList()
