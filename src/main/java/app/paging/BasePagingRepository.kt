package app.paging

/**
 * The paged data a list page shows, under the name some pages use; T is the row type, which is
 * always ViewDataWrapper for HomeFeedView.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias BasePagingRepository<T> = home.feed.HomeFeedView
