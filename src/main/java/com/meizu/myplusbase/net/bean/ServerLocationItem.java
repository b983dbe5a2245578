/*
 * Holds one place as a mutable bean. It stores an id, a name, an address, a coordinate both as a
 * string and as separate latitude and longitude doubles, and province, city and district codes and
 * names. createFromPoiItem fills one from an AMap search PoiItem. Every field also has a plain
 * getter and setter.
 */
package com.meizu.myplusbase.net.bean;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class ServerLocationItem {
    private String poiId;
    private String name;
    private String address;
    /**
     * Set by createFromPoiItem to LatLonPoint.toString(), the same point held numerically in lat
     * and lng.
     */
    private String location;
    private double lat;
    private double lng;
    private String pcode;
    private String pname;
    private String citycode;
    private String cityname;
    private String adname;
    private String adcode;

    /**
     * The last two parameters come in the order adcode, adname, the reverse of the field
     * declarations, so positional callers must follow the parameter order.
     */
    public ServerLocationItem(String poiId, String name, String address, String location, double lat, double lng, String pcode, String pname, String citycode, String cityname, String adcode, String adname) {
        this.poiId = poiId;
        this.name = name;
        this.address = address;
        this.location = location;
        this.lat = lat;
        this.lng = lng;
        this.pcode = pcode;
        this.pname = pname;
        this.citycode = citycode;
        this.cityname = cityname;
        this.adname = adname;
        this.adcode = adcode;
    }

    /**
     * Maps the POI's title to name and its snippet to address; province, city and district values
     * are copied straight from the PoiItem getters.
     */
    public static ServerLocationItem createFromPoiItem(PoiItem poiItem) {
        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
        // A POI with no coordinate gets the point (0.0, 0.0), so lat and lng become 0.0 and
        // location becomes that point's string; the result cannot be told apart from a real place
        // at 0,0.
        if (latLonPoint == null) {
            latLonPoint = new LatLonPoint(0.0d, 0.0d);
        }
        // Arguments follow the constructor order, with getAdCode before getAdName matching its
        // trailing adcode, adname parameters.
        return new ServerLocationItem(poiItem.getPoiId(), poiItem.getTitle(), poiItem.getSnippet(), latLonPoint.toString(), latLonPoint.getLatitude(), latLonPoint.getLongitude(), poiItem.getProvinceCode(), poiItem.getProvinceName(), poiItem.getCityCode(), poiItem.getCityName(), poiItem.getAdCode(), poiItem.getAdName());
    }

    public String getAdcode() {
        return this.adcode;
    }

    public String getAddress() {
        return this.address;
    }

    public String getAdname() {
        return this.adname;
    }

    public String getCitycode() {
        return this.citycode;
    }

    public String getCityname() {
        return this.cityname;
    }

    public double getLat() {
        return this.lat;
    }

    public double getLng() {
        return this.lng;
    }

    public String getLocation() {
        return this.location;
    }

    public String getName() {
        return this.name;
    }

    public String getPcode() {
        return this.pcode;
    }

    public String getPname() {
        return this.pname;
    }

    public String getPoiId() {
        return this.poiId;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdname(String adname) {
        this.adname = adname;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }
}
