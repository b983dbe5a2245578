/*
 * Result holder for one loaded page, filled in by PagingLoader's callbacks.
 */
package paging

@Deprecated("待整合")
class PageResult<T>(
        val pageNum: Int = 0,
        val hasMore: Boolean = false,
        val record: List<T>? = null,
        val success: Boolean = false,
        val errorMsg: String? = null,
        val errorCode: Long = 0
)
