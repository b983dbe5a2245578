/*
 * Wraps a list of CommonItemBean entries as one item. The getter returns the stored list itself,
 * which is null until it is set.
 */
package com.meizu.myplusbase.net.bean.storehome;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CommonItemListBean extends BaseItemBean {

    /**
     * Has no SerializedName, so Gson maps it only from a JSON key spelled exactly
     * commonItemBeanList.
     */
    public List<CommonItemBean> commonItemBeanList;

    public List<CommonItemBean> getCommonItemBeanList() {
        return commonItemBeanList;
    }

    public void setCommonItemBeanList(List<CommonItemBean> commonItemBeanList) {
        this.commonItemBeanList = commonItemBeanList;
    }
}
