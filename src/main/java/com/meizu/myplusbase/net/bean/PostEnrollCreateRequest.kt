/*
 * Enrollment settings for post creation. PostEnrollBean.toRequest builds one with days set to 0,
 * empty strings for missing text and a parsed field list that is never null.
 */
package com.meizu.myplusbase.net.bean

class PostEnrollCreateRequest(val title: String,
                              /** 报名截止时间 */
                              val dateline: Long,
                              val days: Int,
                              val endTime: Long,
                              val place: String,
                              /** 可报名人数*/
                              val applyNumber: Int,
                              /** 活动人数限制*/
                              val number: Int,
                              val description: String,
                              val field: List<PostEnrollField>)
