// Stand-in for AMap's search result place (com.amap.api.services.core.PoiItemV2): one place of a
// PoiResultV2, made from a place the stand-in holds (StandInPlaces).
package com.amap.api.services.core;

public class PoiItemV2 {

    /** The place's business details; the stand-in holds only the business area. */
    public static class Business {
        private final String businessArea;

        Business(String businessArea) {
            this.businessArea = businessArea;
        }

        public String getBusinessArea() {
            return businessArea;
        }
    }

    private final StandInPlaces.Place place;

    public PoiItemV2(StandInPlaces.Place place) {
        this.place = place;
    }

    public String getPoiId() {
        return place.poiId;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(place.latitude, place.longitude);
    }

    public String getTitle() {
        return place.title;
    }

    public String getSnippet() {
        return place.address;
    }

    public String getAdCode() {
        return place.adCode;
    }

    public String getAdName() {
        return place.adName;
    }

    public String getProvinceCode() {
        return place.provinceCode;
    }

    public String getProvinceName() {
        return place.provinceName;
    }

    public String getCityCode() {
        return place.cityCode;
    }

    public String getCityName() {
        return place.cityName;
    }

    public Business getBusiness() {
        return place.businessArea == null ? null : new Business(place.businessArea);
    }
}
