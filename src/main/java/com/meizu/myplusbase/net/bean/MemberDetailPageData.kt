/*
 * Member detail page: profile from homePageUserDto and optional item blocks from aboutList JSON
 * keys.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class MemberDetailPageData(
    @SerializedName("homePageUserDto")val profileDetail:MemberProfileDetail,
    @SerializedName("aboutList")val aboutListData:List<BaseItemBlock>?) {
}
