// Stand-in for AMap's location result (com.amap.api.location.AMapLocation): a position read from
// Android's LocationManager, with the city and address of the nearest place the stand-in holds,
// and an error code (0 on success) with its text.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String city = "";
    private String address = "";
    private int errorCode;
    private String errorInfo = "success";

    public AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    void setAddress(String address) {
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    @Override
    public String toString() {
        return "AMapLocation{lat=" + getLatitude() + ", lon=" + getLongitude() + ", city=" + city
                + ", address=" + address + ", errorCode=" + errorCode + ", errorInfo=" + errorInfo + "}";
    }
}
