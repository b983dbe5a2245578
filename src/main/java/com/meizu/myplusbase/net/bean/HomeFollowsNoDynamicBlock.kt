/*
 * Block that takes no arguments and always uses one fixed type string, carrying no detail.
 */
package com.meizu.myplusbase.net.bean

class HomeFollowsNoDynamicBlock : BaseItemBlock("LOCAL_HOME_NO_DYNAMIC")
