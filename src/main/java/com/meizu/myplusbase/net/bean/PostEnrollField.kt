/*
 * One enrollment form field: its title, plus multiple and required values.
 */
package com.meizu.myplusbase.net.bean

class PostEnrollField(val multiple: Int,
                      val required: Int,
                      val title: String)
