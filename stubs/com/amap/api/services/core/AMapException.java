// Stand-in for AMap's search exception (com.amap.api.services.core.AMapException): what creating a
// search may throw.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
