/*
 * Base for the follows bars, where each subclass decides through hasFollowItems whether it holds
 * entries.
 */
package com.meizu.myplusbase.net.bean

abstract class HomeFollowsHorizonBarBlock(type: String) : BaseItemBlock(type) {
    abstract fun hasFollowItems(): Boolean
}
