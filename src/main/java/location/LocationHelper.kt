/*
 * Wraps an AMap location client for a single high-accuracy fix with address, reporting progress as
 * LiveData. startLocation lazily sets up the client, posts status 2 and starts the request. The
 * listener then posts status 3 with the result. Observers read everything through getState, and
 * destroy tears the client down.
 */
package location

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util2.AppLogger
import app.util2.logDebug
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.meizu.myplusbase.BaseLibProvider

class LocationHelper {

    /**
     * location stays null except in the status-3 results built by the listener, and even those may
     * carry an error code instead of a position.
     */
    class LocationResult(val status: Int, val location: AMapLocation? = null) {}

    private val tag = "LocationProvider"

    // status 1: initial, 2: location requested, 3: result received
    private val state = MutableLiveData(LocationResult(1))

    /**
     * postValue lets the callback arrive on any thread; if several values are posted before the
     * main thread runs, observers see only the latest.
     */
    private val listener = AMapLocationListener {
        state.postValue(LocationResult(3, it))
        logDebug(
            this,
            tag,
            "定位信息:${it.city}, ${it.address}, err:${it.errorInfo}, code:${it.errorCode}"
        )
    }

    @SuppressLint("StaticFieldLeak")
    private var client: AMapLocationClient? = null

    /**
     * Synchronized, so concurrent first calls create only one client; the null check then makes
     * every later call a no-op.
     */
    @Synchronized
    fun initClient() {
        if (client != null) return
        // If construction throws, the error is logged and client stays null, so the ?. calls below
        // and in startLocation and destroy do nothing.
        try {
            client = AMapLocationClient(BaseLibProvider.getContext())
        } catch (t: Exception) {
            AppLogger.errorWithThrowable(tag, "err", t)
        }
        val option = AMapLocationClientOption()
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        option.isNeedAddress = true
        option.setOnceLocation(true)
        option.setOnceLocationLatest(true)
        client?.setLocationOption(option)
        client?.setLocationListener(listener)
    }

    fun startLocation() {
        initClient()
        state.postValue(LocationResult(2))
        client?.startLocation()
    }

    fun destroy() {
        client?.onDestroy()
    }

    /**
     * Reuses the existing client, since initClient returns early once one exists.
     */
    fun restartLocation() {
        startLocation()
    }

    fun getState(): LiveData<LocationResult> {
        return state
    }

    companion object

}
