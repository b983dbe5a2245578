package com.meizu.myplusbase.net.bean

/**
 * Count of unread store messages returned by the server.
 */
data class StoreMsgUnReadBean(val unread: Int)
