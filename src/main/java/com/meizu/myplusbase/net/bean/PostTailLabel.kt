/*
 * Wraps one content string; equal content makes labels equal.
 */
package com.meizu.myplusbase.net.bean

data class PostTailLabel(val content: String)
