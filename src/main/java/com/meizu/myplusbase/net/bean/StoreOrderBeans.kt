/*
 * Returns true only for 1, 2 or 3, otherwise false.
 */
package com.meizu.myplusbase.net.bean

/**
 * 判断是否带运费
 */
public fun Int.showCarriage(): Boolean {
    return this == 1 || this == 2 || this == 3
}
