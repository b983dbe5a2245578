/*
 * Holds a drawable, its start index and pixel bounds in two reusable Rects for a background image;
 * each Int field starts at -1, and the image constructor sets only startIndex.
 */
package com.meizu.myplusbase.net.bean.storehome

import android.graphics.Rect
import android.graphics.drawable.Drawable

class BackgroundImgBean : CommonItemBean {
    var startIndex = -1
    var endIndex = -1
    var diff = -1
    var imgTop = -1
    var imgBottom = -1
    var imgTempBottom = -1
    val mTopRect = Rect()
    val mBottomRect = Rect()
    var drawable: Drawable? = null

    constructor() : super() {

    }

    constructor(img: Drawable, startIndex: Int) {
        this.drawable = img
        this.startIndex = startIndex
    }
}
