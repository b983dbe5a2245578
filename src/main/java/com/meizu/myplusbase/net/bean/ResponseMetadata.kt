/*
 * Holds the Action, Error, RequestId and Version fields of a response's metadata.
 */
package com.meizu.myplusbase.net.bean

data class ResponseMetadata(
    val Action: String,
    val `Error`: Error,
    val RequestId: String,
    val Version: String
)
