/*
 * Item block that carries a typed member card detail alongside its block type.
 */
package com.meizu.myplusbase.net.bean

open class BaseMemberCardBlock<T>(
  type: String,
  val detail: MemberCardDetail<T>
) : BaseItemBlock(type)
