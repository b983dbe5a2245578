package event

import com.meizu.myplusbase.net.bean.MemberMedalItem

/**
 * Asks the resumed page to open one medal of a member.
 */
class RouteMedalDetailEvent(val medalItem: MemberMedalItem, val memberUid: Long)

/**
 * Asks the resumed page to open the current user's medal list.
 */
class RouteMedalListPageEvent

/**
 * Asks the resumed page to open the current user's follows/fans page on the given tab.
 */
class RouteMemberInfoTabEvent(val tab: Int)

/**
 * Asks the resumed page to open a video post.
 */
class RouteVideoPreviewEvent(val videoId: Long)
