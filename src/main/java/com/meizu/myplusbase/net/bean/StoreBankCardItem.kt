/*
 * Holds one card item's fields as read-only properties; the text fields are nullable, while id and
 * both times are non-null Long values.
 */
package com.meizu.myplusbase.net.bean

class StoreBankCardItem(
    val bankCode: String?,
    val bankName: String?,
    val bankTime: Long,
    val icon: String?,
    val id: Long,
    val lastUseTime: Long,
    val maskedAccNo: String?
)
