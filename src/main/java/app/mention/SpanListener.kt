/*
 * Lets callers insert a user mention or delete a character range; MentionEditor implements it.
 */
package app.mention

import com.meizu.myplusbase.net.bean.UserItemData

interface SpanListener {
    /**
     * 插入对应User的MentionSpan
     */
    fun insertUser(userItem: UserItemData)

    /**
     * 删除某个范围的字符
     */
    fun deleteRange(from: Int, to: Int)
}
