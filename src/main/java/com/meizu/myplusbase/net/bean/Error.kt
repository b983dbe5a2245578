/*
 * Holds an error's string code, integer code and message, all non-null.
 */
package com.meizu.myplusbase.net.bean

data class Error(
  val Code: String,
  val CodeN: Int,
  val Message: String
)
