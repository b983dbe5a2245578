/*
 * List block carrying a PostAdItem, with its type string passed to BaseItemBlock.
 */
package com.meizu.myplusbase.net.bean

class PostListAdBlock(type: String, val detail: PostAdItem) : BaseItemBlock(type)
