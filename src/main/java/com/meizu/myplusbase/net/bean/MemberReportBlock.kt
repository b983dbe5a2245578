/*
 * Report block that pairs a block type with a report item.
 */
package com.meizu.myplusbase.net.bean

class MemberReportBlock(type:String, val detail: MemberReportItem) : BaseItemBlock(type)
