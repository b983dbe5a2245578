/*
 * Exposes lists of topics and users whose elements may be null.
 */
package interest

import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserItemData

interface TopicsAndUsers {
    fun getTopics(): List<TopicsItemData?>
    fun getUsers(): List<UserItemData?>
}
