/*
 * Holds the string type code for POST_DYNAMIC post list items.
 */
package com.meizu.myplusbase.net.bean

object PostListItemType {

    const val POST_DYNAMIC = "content_1"
}
