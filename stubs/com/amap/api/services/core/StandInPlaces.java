// Part of the AMap stand-in (no class of AMap's own): the places that the search stand-in
// (PoiSearchV2) answers from and that the location stand-in (AMapLocationClient) names the city and
// address of a position by, since AMap's place servers can't be reached here.
package com.amap.api.services.core;

import java.util.Arrays;
import java.util.List;

public final class StandInPlaces {

    public static final class Place {
        public final String poiId;
        public final String title;
        public final String typeCode;
        public final String address;
        public final String businessArea;
        public final String adName;
        public final String adCode;
        public final String cityName;
        public final String cityCode;
        public final String provinceName;
        public final String provinceCode;
        public final double latitude;
        public final double longitude;

        Place(String poiId, String title, String typeCode, String address, String businessArea, String adName,
              String adCode, String cityName, String cityCode, double latitude, double longitude) {
            this.poiId = poiId;
            this.title = title;
            this.typeCode = typeCode;
            this.address = address;
            this.businessArea = businessArea;
            this.adName = adName;
            this.adCode = adCode;
            this.cityName = cityName;
            this.cityCode = cityCode;
            this.provinceName = "广东省";
            this.provinceCode = "440000";
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** A position farther than this from every place gets no city or address. */
    private static final double REACH_METRES = 50_000;

    public static final List<Place> PLACES = Arrays.asList(
            new Place("ZH001", "海滨公园", "110101", "情侣中路1号", "吉大", "香洲区", "440402", "珠海市", "0756", 22.2705, 113.5835),
            new Place("ZH002", "珠海大剧院", "140000", "情侣路野狸岛", "吉大", "香洲区", "440402", "珠海市", "0756", 22.2860, 113.5900),
            new Place("ZH003", "海景酒店", "100100", "情侣南路48号", "吉大", "香洲区", "440402", "珠海市", "0756", 22.2600, 113.5800),
            new Place("ZH004", "拱北口岸广场", "060000", "迎宾南路1号", "拱北", "香洲区", "440402", "珠海市", "0756", 22.2155, 113.5500),
            new Place("ZH005", "华发商都", "060101", "珠海大道8号", "前山", "香洲区", "440402", "珠海市", "0756", 22.2190, 113.5020),
            new Place("ZH006", "湾仔海鲜街", "050100", "湾仔沙路", "湾仔", "香洲区", "440402", "珠海市", "0756", 22.2050, 113.5300),
            new Place("ZH007", "前山汽车城", "170100", "前山路102号", "前山", "香洲区", "440402", "珠海市", "0756", 22.2450, 113.5200),
            new Place("ZH008", "唐家湾古镇", "110200", "唐家湾镇大同路", null, "香洲区", "440402", "珠海市", "0756", 22.3600, 113.5900),
            new Place("SZ001", "深圳湾公园", "110101", "滨海大道沿线", "后海", "南山区", "440305", "深圳市", "0755", 22.5100, 113.9500),
            new Place("SZ002", "华强北步行街", "060000", "华强北路", "华强北", "福田区", "440304", "深圳市", "0755", 22.5430, 114.0850),
            new Place("SZ003", "深圳书城中心城", "140000", "福中一路2014号", "市民中心", "福田区", "440304", "深圳市", "0755", 22.5450, 114.0550),
            new Place("SZ004", "海上世界", "060100", "望海路1128号", "蛇口", "南山区", "440305", "深圳市", "0755", 22.4850, 113.9150)
    );

    private StandInPlaces() {
    }

    /** The great-circle distance in metres between two points. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(a));
    }

    /** The held place nearest to the point, or null when none is within reach. */
    public static Place nearest(double latitude, double longitude) {
        Place best = null;
        double bestDistance = REACH_METRES;
        for (Place place : PLACES) {
            double d = distance(latitude, longitude, place.latitude, place.longitude);
            if (d <= bestDistance) {
                best = place;
                bestDistance = d;
            }
        }
        return best;
    }
}
