/*
 * Wraps vote options as an IntArray under the single field options.
 */
package com.meizu.myplusbase.net.bean

class UserVoteConfirmRequest(val options: IntArray)
