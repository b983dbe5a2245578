/*
 * Pairs an id with a forumId as one request body.
 */
package com.meizu.myplusbase.net.bean

class PostTransferRequest(
    val forumId: Long,
    val id: Long,
)
