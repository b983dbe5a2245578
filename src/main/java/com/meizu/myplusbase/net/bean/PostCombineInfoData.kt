/*
 * Describes an album with optional nested sub-albums and passes it between Android components as a
 * Parcelable. The Parcel constructor reads fields in the order writeToParcel writes them. The
 * nested list goes through CREATOR, so sub-albums are rebuilt the same way at every depth.
 */
package com.meizu.myplusbase.net.bean

import android.os.Parcel
import android.os.Parcelable

class PostCombineInfoData : Parcelable {
    val domain: String?
    val name: String?
    val summary: String?
    val cover: String?
    @TemplateType
    var template: Int

    val subAlbums: List<PostCombineInfoData>?

    constructor(
            domain: String?,
            name: String?,
            summary: String?,
            cover: String?,
            @TemplateType template: Int,
            subAlbums: List<PostCombineInfoData>?
    ) {
        this.domain = domain
        this.name = name
        this.summary = summary
        this.cover = cover
        this.template = template
        this.subAlbums = subAlbums
    }

    /**
     * Reads four strings, the template int, then the list; any change to this order shifts every
     * later read.
     */
    constructor(`in`: Parcel) {
        domain = `in`.readString()
        name = `in`.readString()
        summary = `in`.readString()
        cover = `in`.readString()
        template = `in`.readInt()
        subAlbums = `in`.createTypedArrayList(CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(domain)
        dest.writeString(name)
        dest.writeString(summary)
        dest.writeString(cover)
        dest.writeInt(template)
        // A null list is written with length -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(subAlbums)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Allowed template values, kept visible to reflection at runtime.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class TemplateType {
        companion object {
            const val SHOW_GRID = 1 // 网格化展示
            const val SHOW_ALL = 0 // 全部展示
        }
    }

    companion object CREATOR : Parcelable.Creator<PostCombineInfoData> {
        override fun createFromParcel(parcel: Parcel): PostCombineInfoData {
            return PostCombineInfoData(parcel)
        }

        override fun newArray(size: Int): Array<PostCombineInfoData?> {
            return arrayOfNulls(size)
        }
    }

}
