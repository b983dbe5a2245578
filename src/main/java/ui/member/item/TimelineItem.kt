/*
 * Immutable holder for one timeline entry: the member, event time and action, plus an optional
 * title, content, image and comment images.
 */
package ui.member.item

import com.meizu.myplusbase.net.bean.UserItemData

class TimelineItem(
    val member: UserItemData,
    val eventTime: String,
    val action: String,
    val item: Any,
    val title: CharSequence? = null,
    val content: CharSequence? = null,
    val imageUrl: Any? = null,
    val hasTitle: Boolean = false,
    val commentImgs: List<String>? = null,
)
