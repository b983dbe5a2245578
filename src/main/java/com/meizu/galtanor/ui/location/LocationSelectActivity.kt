/*
 * Lets the user pick a point of interest and hands it back to the calling screen. If routed
 * coordinates and a city arrive, it searches nearby right away. Otherwise it asks for location
 * permission, waits for a location fix, and then searches. Results come through the view model's
 * LiveData: page 1 replaces the list, and later pages either append or end paging. Load-more
 * repeats whichever search mode is active, nearby or keyword. Tapping a row returns its poiItem
 * and closes the screen.
 */
package com.meizu.galtanor.ui.location

import android.Manifest
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import location.LocationHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meizu.galtanor.databinding.GaltanorActivityLocationSelectBinding
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R
import poi.list.PoiListItem
import poi.list.PoiPage
import com.chad.library.adapter.base.animation.AlphaInAnimation as AlphaAnimator
import app.util.PermissionHelper
import router.ServiceLocator

@Route(path = "/edit/select_location")
class LocationSelectActivity : BaseUiComponentBindingActivity<GaltanorActivityLocationSelectBinding>() {
    /**
     * The NaN defaults mean no coordinate was given; setupData searches nearby only when both
     * values are numbers and city is non-empty.
     */
    @JvmField
    @Autowired(name = "latitude")
    var latitude: Double = Double.NaN

    @JvmField
    @Autowired(name = "longitude")
    var longitude: Double = Double.NaN

    @JvmField
    @Autowired(name = "city")
    var city = ""

    private val viewModel: LocationSearchViewModel by viewModels()
    private val adapter = LocationSearchAdapter()
    private var locationHelper: LocationHelper? = null
    /**
     * False means load-more pages through nearby results. The first keyword search sets it to
     * true, and nothing here resets it, so later load-more calls keep using the search box text.
     */
    private var isSearching = false

    override fun createBinding(inflater: LayoutInflater) = GaltanorActivityLocationSelectBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setupViews and setupData so that everything injected is in place before the
        // views and the search start.
        ServiceLocator.getInstance().inject(this)
        setupViews()
        setupData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null unless requestLocation ran, which happens only when the coordinates or city were
        // missing.
        locationHelper?.destroy()
    }

    private fun setupViews() {
        binding.tipsLayout.showLoading()
        binding.recyclerView.adapter = adapter
        adapter.adapterAnimation = AlphaAnimator()
        // Each scroll to the end asks the view model for its next page number in the current
        // search mode.
        adapter.loadMoreModule.setOnLoadMoreListener { onSearchTriggered() }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No op
            }

            // Dims the search icon to white_30 while the box is empty and brightens it to white_90
            // once text is typed.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    ImageViewCompat.setImageTintList(
                        binding.ivIcon,
                        ColorStateList.valueOf(ContextCompat.getColor(this@LocationSelectActivity, R.color.white_30))
                    )
                } else {
                    ImageViewCompat.setImageTintList(
                        binding.ivIcon,
                        ColorStateList.valueOf(ContextCompat.getColor(this@LocationSelectActivity, R.color.white_90))
                    )
                }
            }
        })
        binding.etSearch.setOnEditorActionListener { view, actionId, event ->
            onEditorAction(view, actionId, event)
        }
        binding.tvCancel.setOnClickListener(::onCancelClicked)
    }

    private fun setupData() {
        // For example, latitude 30.2 with longitude NaN, or an empty city, falls through to
        // requestLocation.
        if (!latitude.isNaN() && !longitude.isNaN() && city.isNotEmpty()) {
            // 有位置数据时，搜索附近POI
            viewModel.searchNearby(latitude, longitude, viewModel.getNextPage())
        } else {
            // 没有位置数据时，请求位置信息，位置获取成功后触发搜索POI
            requestLocation()
        }
        // Registered after the first search call; LiveData delivers its latest value to an
        // observer once it becomes active, so an early result is still shown.
        viewModel.getResultLiveData().observe(this, ::onSearchResultChanged)
        adapter.setOnItemClickListener(::onItemClicked)
    }

    private fun requestLocation() {
        locationHelper = LocationHelper()
        // Observes before asking for permission, so the fix that follows startLocation reaches
        // onLocationUpdated.
        locationHelper?.getState()?.observe(this, ::onLocationUpdated)
        PermissionHelper.requestPermissions(
            this,
            arrayListOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) { allGranted, grantedList, _ ->
            onPermissionResult(allGranted, grantedList)
        }
    }

    private fun onCancelClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    private fun onSearchResultChanged(result: PoiPage) {
        // Only page 1 hides the loading tips. A later page with no rows ends load-more instead of
        // appending.
        if (result.pageNum == 1) {
            val poiList = result.data.toMutableList()
            adapter.setList(poiList)
            adapter.loadMoreModule.loadMoreComplete()
            binding.tipsLayout.hide()
        } else {
            if (result.data.isNotEmpty()) {
                adapter.addData(result.data)
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    /**
     * The grantedPermissions flag is ignored. Granting only coarse location is enough to start
     * locating, and denying both closes the screen.
     */
    private fun onPermissionResult(grantedPermissions: Boolean, grantedList: List<String>) {
        // 只要有一个权限允许，就触发定位获取位置信息
        if (grantedList.isNotEmpty()) {
            locationHelper?.startLocation()
        } else {
            finish()
        }
    }

    private fun onLocationUpdated(value: LocationHelper.LocationResult) {
        // 状态为 3 时才有可用的定位结果
        if (value.status == 3) {
            // The !! operator throws if a status-3 result carries no location. The stored values
            // are reused by later nearby load-more calls.
            latitude = value.location!!.latitude
            longitude = value.location!!.longitude
            city = value.location!!.city
            viewModel.searchNearby(latitude, longitude, viewModel.getNextPage())
        }
    }

    private fun onItemClicked(baseAdapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // The cast throws if the adapter ever holds a row that is not a PoiListItem.
        val model = baseAdapter.data[position] as PoiListItem
        val data = Intent()
        data.putExtra("select_location", model.poiItem)
        // The caller reads result code 1000 and the "select_location" extra.
        this@LocationSelectActivity.setResult(1000, data)
        this@LocationSelectActivity.finish()
    }

    private fun onSearchTriggered() {
        if (isSearching) {
            // Unlike onEditorAction, an empty or blank keyword is passed through here.
            val keyword = binding.etSearch.text?.toString()?.trim()
            viewModel.searchByKeyword(keyword, city, viewModel.getNextPage())
        } else {
            viewModel.searchNearby(latitude, longitude, viewModel.getNextPage())
        }
    }

    /**
     * Returns true only when a keyword search was started. Any other action, or an empty keyword,
     * returns false so the default handling applies.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // 1、点击软键盘搜索
        val isClickDone = actionId == EditorInfo.IME_ACTION_SEARCH
        // 2、点击硬键盘enter
        val isEqualToUnspecified = actionId == EditorInfo.IME_ACTION_UNSPECIFIED
        val isActionDown = event?.action == KeyEvent.ACTION_DOWN
        val isKeycodeEnter = event?.keyCode == KeyEvent.KEYCODE_ENTER
        // A null event makes both key checks false, so IME_ACTION_UNSPECIFIED alone never counts
        // as Enter.
        val isEnterKey = isEqualToUnspecified && isActionDown && isKeycodeEnter
        if (isClickDone || isEnterKey) {
            val keyword = this.binding.etSearch.text?.toString()?.trim()
            if (keyword.isNullOrEmpty()) {
                return false
            }
            isSearching = true
            // A new keyword always restarts at page 1 instead of taking getNextPage. The city may
            // still be empty if no fix has arrived.
            viewModel.searchByKeyword(keyword, city, 1)
            return true
        } else {
            return false
        }
    }
}
