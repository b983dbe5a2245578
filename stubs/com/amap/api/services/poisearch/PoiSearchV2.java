// Stand-in for AMap's place search (com.amap.api.services.poisearch.PoiSearchV2), whose servers
// can't be reached here: searchPOIAsyn answers from the places the stand-in holds (StandInPlaces),
// those whose name or address holds the query's keyword, of the query's types ("050000|170100":
// a code's trailing "00" pairs stand for any), in the query's city, and within the bound when one is
// set; nearest to the bound's centre first; the page the query asks for (pages start at 1). The
// listener gets the result on the main thread, after the call returns.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PoiSearchV2 {
    /** The code the listener gets with a result (the app does not read it). */
    private static final int SUCCESS = 1000;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int code);

        void onPoiItemSearched(PoiItemV2 item, int code);
    }

    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public Query(String keyword, String type) {
            this(keyword, type, null);
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private final Query query;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) throws AMapException {
        if (context == null) throw new AMapException("context is null");
        this.query = query;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        mainHandler.post(() -> {
            PoiResultV2 result = search();
            if (listener != null) listener.onPoiSearched(result, SUCCESS);
        });
    }

    private PoiResultV2 search() {
        String keyword = isEmpty(query.keyword) ? null : query.keyword.trim().toLowerCase(Locale.ROOT);
        List<String> types = new ArrayList<>();
        if (!isEmpty(query.type)) {
            for (String code : query.type.split("\\|")) {
                String prefix = code.trim();
                while (prefix.length() > 2 && prefix.endsWith("00")) prefix = prefix.substring(0, prefix.length() - 2);
                if (!prefix.isEmpty()) types.add(prefix);
            }
        }
        List<StandInPlaces.Place> found = new ArrayList<>();
        for (StandInPlaces.Place place : StandInPlaces.PLACES) {
            if (keyword != null && !place.title.toLowerCase(Locale.ROOT).contains(keyword)
                    && !place.address.toLowerCase(Locale.ROOT).contains(keyword)) continue;
            if (!types.isEmpty() && types.stream().noneMatch(place.typeCode::startsWith)) continue;
            if (!isEmpty(query.city) && !place.cityName.startsWith(query.city) && !query.city.equals(place.cityCode)
                    && !query.city.equals(place.adCode)) continue;
            if (bound != null && distanceFromCenter(place) > bound.radiusInMeters) continue;
            found.add(place);
        }
        if (bound != null) found.sort(Comparator.comparingDouble(this::distanceFromCenter));
        int size = Math.max(query.pageSize, 1);
        int from = (Math.max(query.pageNum, 1) - 1) * size;
        ArrayList<PoiItemV2> page = new ArrayList<>();
        for (int i = from; i < Math.min(from + size, found.size()); i++) page.add(new PoiItemV2(found.get(i)));
        return new PoiResultV2(page);
    }

    private double distanceFromCenter(StandInPlaces.Place place) {
        return StandInPlaces.distance(bound.center.getLatitude(), bound.center.getLongitude(), place.latitude, place.longitude);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
