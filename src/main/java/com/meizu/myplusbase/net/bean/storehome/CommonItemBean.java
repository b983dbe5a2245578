/*
 * Holds one item parsed by Gson: a title, an image URL with its type, a width and height, and a
 * background color. The fields are public and also have getters, but setters exist only for title,
 * imgUrl and backgroundColor.
 */
package com.meizu.myplusbase.net.bean.storehome;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public class CommonItemBean extends BaseItemBean {
    @SerializedName("title")
    public String title;//标题

    /**
     * A boxed Short, so it stays null when the JSON omits imgType, whereas the int width and
     * height fall back to 0.
     */
    @SerializedName("imgType")
    public Short imgType;

    @SerializedName("width")
    public int imageWidth;//宽

    @SerializedName("height")
    public int imageHeight;//高

    /**
     * Has no SerializedName, unlike the other fields.
     */
    public String backgroundColor;//背景色

    @SerializedName("imgUrl")
    public String imgUrl;//url

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public Short getImgType() {
        return imgType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
