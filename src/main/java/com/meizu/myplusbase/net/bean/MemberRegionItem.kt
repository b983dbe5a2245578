/*
 * Region a member came from and days since registration, both optional.
 */
package com.meizu.myplusbase.net.bean

class MemberRegionItem(
    val fromRegion: String?,
    val registeredDay: Int?
)
