// Stand-in for AMap's location listener (com.amap.api.location.AMapLocationListener): the callback
// through which AMapLocationClient hands over each fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
