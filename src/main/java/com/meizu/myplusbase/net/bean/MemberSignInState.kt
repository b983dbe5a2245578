/*
 * Today's sign-in state: streak length, and whether the member signed in today.
 */
package com.meizu.myplusbase.net.bean

data class MemberSignInState(
    val continuous:Int = 0,//连续签到天数
    val signIn:Boolean = false//当日是否签到
)
