// Stand-in for AMap's location client (com.amap.api.location.AMapLocationClient), whose positioning
// servers can't be reached here: startLocation reads the device's newest last known position from
// Android's LocationManager and hands it, on the main thread, to the listener as an AMapLocation
// (errorCode 0), with the city and address of the nearest place the search stand-in holds (when one
// is within reach) if the option asks for the address. Without a location permission or without a
// position it hands over an AMapLocation with an error code instead.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.StandInPlaces;

public class AMapLocationClient {
    static final int ERROR_NO_POSITION = 4;
    static final int ERROR_NO_PERMISSION = 12;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    /**
     * AMap's constructor throws when privacy consent was not reported first; this stub's rejects
     * only a null context, and its privacy methods do nothing.
     */
    public AMapLocationClient(Context context) throws Exception {
        if (context == null) throw new Exception("context is null");
        this.context = context.getApplicationContext();
    }

    /** The privacy consent the app reports before creating a client; the stand-in needs none. */
    public static void updatePrivacyAgree(Context context, boolean agreed) {
    }

    public static void updatePrivacyShow(Context context, boolean shown, boolean contained) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * AMap's client locates asynchronously and reports a fresh fix; here locate() runs on the
     * calling thread and returns the cached last known fix, which may be old.
     */
    public void startLocation() {
        final AMapLocation result = locate();
        mainHandler.post(() -> {
            if (listener != null) listener.onLocationChanged(result);
        });
    }

    public void onDestroy() {
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private AMapLocation locate() {
        boolean fine = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!fine && !coarse) return new AMapLocation(ERROR_NO_PERMISSION, "no location permission");
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        if (manager != null) {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) newest = last;
            }
        }
        if (newest == null) return new AMapLocation(ERROR_NO_POSITION, "no position");
        AMapLocation result = new AMapLocation(newest);
        if (option.isNeedAddress()) {
            StandInPlaces.Place place = StandInPlaces.nearest(newest.getLatitude(), newest.getLongitude());
            if (place != null) {
                result.setCity(place.cityName);
                result.setAddress(place.provinceName + place.cityName + place.adName + place.address);
            }
        }
        return result;
    }
}
