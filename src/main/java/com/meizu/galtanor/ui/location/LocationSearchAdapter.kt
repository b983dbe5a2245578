/*
 * Renders POI search results as a sectioned list that supports load-more. Items flagged as headers
 * use the first layout and show a fixed string. Other items use the second layout and show a title
 * with an address line.
 */
package com.meizu.galtanor.ui.location

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import poi.list.PoiListItem

class LocationSearchAdapter : BaseSectionQuickAdapter<PoiListItem, BaseViewHolder>(
  R.layout.galtanor_location_search_item_nolocation,
  R.layout.galtanor_location_search_item,
  null
), LoadMoreModule {

  override fun convert(holder: BaseViewHolder, item: PoiListItem) {
    item.let {
      holder.setText(R.id.tv_title, it.poiItem?.title)
      // Province, city, district name and snippet are joined with no separator between them.
      val builder = StringBuilder()
      builder.append(it.poiItem?.provinceName)
      builder.append(it.poiItem?.cityName)
      builder.append(it.poiItem?.adName)
      builder.append(it.poiItem?.snippet)
      holder.setText(R.id.tv_location, builder.toString())
    }
  }

  override fun convertHeader(helper: BaseViewHolder, item: PoiListItem) {
    // The header ignores its item data; it always shows the same string resource.
    helper.setText(R.id.tv_title, R.string.hide_location)
  }

}
