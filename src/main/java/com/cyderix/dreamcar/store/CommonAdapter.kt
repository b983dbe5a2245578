/*
 * A multi-type list adapter that picks each row's registered provider from the item's own type
 * value.
 */
package com.cyderix.dreamcar.store

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import model.RecordItem

class CommonAdapter : BaseProviderMultiAdapter<RecordItem>() {

    /**
     * An out-of-range position makes the list lookup throw.
     */
    override fun getItemType(data: List<RecordItem>, position: Int): Int {
        // 依据数据类型返回对应附属Provider中的type
        return data[position].getItemType()
    }
}
