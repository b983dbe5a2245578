/*
 * One membership perk: an optional description and icon.
 */
package com.meizu.myplusbase.net.bean

data class MembershipEquityBean(val desc:String?,val icon:String?)
