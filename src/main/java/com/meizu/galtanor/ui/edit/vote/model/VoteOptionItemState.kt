/*
 * Describes one vote option, read from JSON through its SerializedName keys and passed between
 * components as a Parcelable. The Parcel constructor reads fields in the order writeToParcel
 * writes them, and getDisplayPath picks what an option shows.
 */
package com.meizu.galtanor.ui.edit.vote.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import app.media.resolveTitle
import com.meizu.galtanor.entity.MediaItem

class VoteOptionItemState(
    @SerializedName("id")
    val optionId: Int = 0,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("path")
    var imagePath: String? = null,
    @SerializedName("voters")
    var voters: Int = 0,
    @SerializedName("poll")
    var choose: Boolean? = null,
    var localItem: MediaItem? = null
): Parcelable {

    /**
     * choose goes through readValue, so a missing poll state (null) stays distinct from false
     * after a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readParcelable<MediaItem>(MediaItem::class.java.classLoader)
    )

    /**
     * imagePath is returned only when localItem is null; otherwise the result of the media item's
     * resolveTitle is used.
     */
    fun getDisplayPath(): String? {

        if (localItem != null) {
            return localItem?.run {
                resolveTitle()
            }
        }
        return imagePath
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here must match the Parcel constructor, so adding a field means changing
        // both.
        parcel.writeInt(optionId)
        parcel.writeString(content)
        parcel.writeString(imagePath)
        parcel.writeInt(voters)
        parcel.writeValue(choose)
        // localItem is not part of the SerializedName field names used for the other properties, so it only
        // survives through parcelling.
        parcel.writeParcelable(localItem, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoteOptionItemState> {
        override fun createFromParcel(parcel: Parcel): VoteOptionItemState {
            return VoteOptionItemState(parcel)
        }

        override fun newArray(size: Int): Array<VoteOptionItemState?> {
            return arrayOfNulls(size)
        }
    }

}
