/*
 * Describes one local media file and exposes it through MediaItem with an empty path and the file
 * path as thumbPath. It is parceled field by field, with writeToParcel and the Parcel constructor
 * using the same order. Equality and hashing use only id and filePath, so two items that share
 * both compare equal even if their size, dimensions or duration differ. CREATOR also builds a
 * placeholder item whose id is -1.
 */
package com.meizu.galtanor.func.album.entity

import android.os.Parcel
import android.os.Parcelable
import app.gallery.MediaType2
import com.meizu.galtanor.entity.MediaItem

/**
 * width, height and duration are mutable, but because they are outside equals and hashCode,
 * changing them does not move an item within a HashSet or HashMap.
 */
class AlbumItem(
    val id: Long,
    val filePath: String,
    val bucketName: String,
    val fileSize: Long,
    val dataAdded: Long,
    val mediaType: MediaType2,
    private val mimeType: String,
    var width: Int,
    var height: Int,
    val orientation: Int,
    override var duration: Long
) : Parcelable, MediaItem {

    override val path: String
        get() = ""  // Local items use thumbPath (which is filePath)

    override val thumbPath: String
        get() = filePath

    override val mediaWidth: Int
        get() = width
    
    override val mediaHeight: Int
        get() = height
    
    override val kind: MediaType2
        get() = mediaType
    
    override val size: Long
        get() = fileSize
    
    override val isRemote: Boolean
        get() = false  // Local items

    val durationMillis: Long
        get() = duration

    /**
     * The eleven reads must follow writeToParcel's order exactly. Null strings become "", and any
     * stored type name other than "IMAGE" decodes as VIDEO.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readLong(),
        if (parcel.readString() == MediaType2.IMAGE.name) MediaType2.IMAGE else MediaType2.VIDEO,
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means that a subclass instance never equals an AlbumItem, even with
        // the same id and path.
        if (javaClass != other?.javaClass) return false

        other as AlbumItem

        if (id != other.id) return false
        if (filePath != other.filePath) return false

        return true
    }

    /**
     * Uses the same two fields as equals to keep the two consistent; id 5 gives 5, so the result
     * is 155 plus the path's hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + filePath.hashCode()
        return result
    }

    /**
     * Changing the field order here requires the same change in the Parcel constructor, or fields
     * will be read into the wrong slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(filePath)
        parcel.writeString(bucketName)
        parcel.writeLong(fileSize)
        parcel.writeLong(dataAdded)
        parcel.writeString(mediaType.name)
        parcel.writeString(mimeType)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(orientation)
        parcel.writeLong(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Omits id, bucketName, mimeType and mediaType.
        return "AlbumItem(filePath='$filePath', fileSize=$fileSize, width=$width, height=$height, orientation=$orientation, duration=$duration)"
    }

    companion object CREATOR : Parcelable.Creator<AlbumItem> {
        override fun createFromParcel(parcel: Parcel): AlbumItem {
            return AlbumItem(parcel)
        }

        override fun newArray(size: Int): Array<AlbumItem?> {
            return arrayOfNulls(size)
        }
        /**
         * Returns an IMAGE item with id -1, empty strings and zero sizes, dimensions and duration.
         */
        fun createEmpty(): AlbumItem {
            return AlbumItem(
                -1, "","", 0, 0, MediaType2.IMAGE,
                "", 0, 0, 0, 0
            )
        }
    }
}
