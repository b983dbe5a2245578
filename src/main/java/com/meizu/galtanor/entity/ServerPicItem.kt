/*
 * Adapts a server-side PostPicInfo to MediaItem so that gallery code can treat it like a local
 * AlbumItem. Width, height, size and cover path are read live from the wrapped object. Parceling
 * writes the wrapped PostPicInfo and then a type tag, and the Parcel constructor reads them back
 * in that order.
 */
package com.meizu.galtanor.entity

import android.os.Parcel
import android.os.Parcelable
import app.gallery.MediaType2
import com.meizu.myplusbase.net.bean.PostPicInfo

/**
 * Wrapper for [PostPicInfo] to conform to [MediaItem] interface.
 * Used for items displayed from server.
 */
class ServerPicItem(
    val picInfo: PostPicInfo,
    private val mediaType: MediaType2,
) : MediaItem {
    
    /**
     * Prefers the HD video path, then the plain path, then ""; an image whose videoHdPath is null
     * yields picInfo.path.
     */
    override val path: String
        get() = picInfo.videoHdPath ?: picInfo.path ?: ""
    
    override val thumbPath: String
        get() = ""
    
    override val mediaWidth: Int
        get() = picInfo.width
    
    override val mediaHeight: Int
        get() = picInfo.height
    
    override val kind: MediaType2
        get() = mediaType
    
    /**
     * Always 0, even for server videos.
     */
    override val duration: Long
        get() = 0L
    
    override val size: Long
        get() = picInfo.size
    
    override val isRemote: Boolean
        get() = true

    override val coverPath: String?
        get() = picInfo.videoCoverPath

    /**
     * The !! throws if the parcel holds a null PostPicInfo, and any tag other than "image", null
     * included, decodes as VIDEO.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PostPicInfo::class.java.classLoader)!!,
        if (parcel.readString() == "image") MediaType2.IMAGE else MediaType2.VIDEO
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(picInfo, flags)
        // The tag must follow the parcelable, because the constructor reads them in that order.
        parcel.writeString(if (mediaType == MediaType2.IMAGE) "image" else "video")
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServerPicItem> {
        override fun createFromParcel(parcel: Parcel): ServerPicItem {
            return ServerPicItem(parcel)
        }

        override fun newArray(size: Int): Array<ServerPicItem?> {
            return arrayOfNulls(size)
        }
    }
}
