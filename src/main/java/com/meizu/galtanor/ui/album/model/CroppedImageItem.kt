/*
 * Represents a cropped image file and its pixel size as a MediaItem that can be passed in a
 * Parcel. The Parcel constructor reads the path, width and height in the same order writeToParcel
 * writes them. The MediaItem properties report the cropped file as the thumbnail, with zero
 * duration and size.
 */
package com.meizu.galtanor.ui.album.model

import android.os.Parcel
import android.os.Parcelable
import app.gallery.MediaType2
import com.meizu.galtanor.entity.MediaItem

class CroppedImageItem(val croppedPath: String, val imageWidth: Int, val imageHeight: Int) : MediaItem {

  companion object CREATOR : Parcelable.Creator<CroppedImageItem> {
    override fun createFromParcel(parcel: Parcel) = CroppedImageItem(parcel)
    override fun newArray(size: Int) = arrayOfNulls<CroppedImageItem>(size)
  }

  /**
   * orEmpty turns a null string read from the Parcel into an empty path, so the non-null
   * croppedPath parameter never receives null.
   */
  constructor(parcel: Parcel) : this(parcel.readString().orEmpty(), parcel.readInt(), parcel.readInt())

  override fun describeContents() = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
    writeString(croppedPath)
    writeInt(imageWidth)
    writeInt(imageHeight)
  }

  override val kind get() = MediaType2.IMAGE
  /**
   * Empty because the only file is the cropped one returned by thumbPath.
   */
  override val path get() = ""
  override val thumbPath get() = croppedPath
  override val mediaWidth get() = imageWidth
  override val mediaHeight get() = imageHeight
  override val duration get() = 0L
  override val size get() = 0L
  override val isRemote get() = false

}
