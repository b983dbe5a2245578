/*
 * Runs asynchronous AMap POI searches, either by keyword in a city or around a point, 20 results
 * per page. Both searches send their callback to handleSearchResult, which turns PoiItemV2 results
 * into PoiItem-backed PoiListItem entries and posts a PoiPage. The page carries a search-type tag
 * and its page number. getNextPage reads the page number of the last posted page, so paging
 * continues from whichever search posted last.
 */
package com.meizu.galtanor.ui.location

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import poi.list.PoiListItem
import poi.list.PoiPage

class LocationSearchViewModel(application: Application) : AndroidViewModel(application) {
  private val resultLiveData = MutableLiveData<PoiPage>()
  /**
   * Copies the fields the list and its callers read into a PoiItem; businessArea is null when the
   * result has no business data.
   */
  private fun convertPoiItem(poiItem: PoiItemV2): PoiItem {
    val result = PoiItem(poiItem.poiId, poiItem.latLonPoint, poiItem.title, poiItem.snippet)
    result.adCode = poiItem.adCode
    result.adName = poiItem.adName
    result.provinceCode = poiItem.provinceCode
    result.provinceName = poiItem.provinceName
    result.cityCode = poiItem.cityCode
    result.cityName = poiItem.cityName
    result.businessArea = poiItem.business?.businessArea
    return result
  }

  fun searchByKeyword(keyword: String?, city: String, page: Int) {
    val query = PoiSearchV2.Query(keyword, "", city)
    query.pageSize = 20
    query.pageNum = page
    // If the constructor throws AMapException, poiSearch stays null, the safe calls skip the
    // search, and nothing is posted.
    var poiSearch: PoiSearchV2? = null
    try {
      poiSearch = PoiSearchV2(getApplication(), query)
    } catch (e: AMapException) {
      e.printStackTrace()
    }
    poiSearch?.setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {
      override fun onPoiItemSearched(p0: PoiItemV2?, p1: Int) {
      }

      override fun onPoiSearched(poiResult: PoiResultV2, p1: Int) {
        // The page number is captured from this call, so the posted page matches the request that
        // produced it.
        handleSearchResult("by_key", poiResult, page)
      }

    })
    poiSearch?.searchPOIAsyn()
  }

  /**
   * searchType tells observers whether a page came from the keyword search or the nearby search.
   */
  private fun handleSearchResult(searchType: String, poiResult: PoiResultV2, page: Int) {
    val dataList = poiResult.pois
    val resultList = ArrayList<PoiListItem>()
    // the first page starts with a header entry
    if (page == 1) {
      // The header entry has no POI and renders through the adapter's header layout.
      resultList.add(PoiListItem(null, true))

    }
    dataList.forEach {
      val poiListItem = PoiListItem(convertPoiItem(it), false)
      resultList.add(poiListItem)
    }
    val pageData = PoiPage(searchType, resultList, page)
    // postValue is used because the callback may not run on the main thread; if several pages post
    // before delivery, observers receive only the latest.
    resultLiveData.postValue(pageData)
  }

  fun searchNearby(lat: Double, lon: Double, page: Int) {
    // nearby search type
    val type = "050000|060000|100000|110000|120000|140000|170100|190404"
    val query = PoiSearchV2.Query(null, type)
    query.pageSize = 20
    query.pageNum = page // 设置查询页码

    var poiSearch: PoiSearchV2? = null
    try {
      poiSearch = PoiSearchV2(getApplication(), query)
    } catch (e: AMapException) {
      e.printStackTrace()
    }
    // Limits the nearby search to a circle of radius 3000 around the given point.
    poiSearch?.bound = PoiSearchV2.SearchBound(LatLonPoint(lat, lon), 3000)
    poiSearch?.setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {
      override fun onPoiItemSearched(p0: PoiItemV2?, p1: Int) {
      }

      override fun onPoiSearched(poiResult: PoiResultV2, p1: Int) {
        handleSearchResult("by_lat", poiResult, page)
      }

    })
    poiSearch?.searchPOIAsyn()
  }

  /**
   * For example, if the last posted page was 2 this returns 3; with nothing posted yet it returns
   * 1.
   */
  fun getNextPage(): Int {
    return resultLiveData.value?.pageNum?.plus(1) ?: 1
  }

  fun getResultLiveData(): LiveData<PoiPage> {
    return resultLiveData
  }


}
