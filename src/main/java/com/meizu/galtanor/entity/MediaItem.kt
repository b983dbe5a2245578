package com.meizu.galtanor.entity

import android.os.Parcelable
import app.gallery.MediaType2

/**
 * Unified media item interface for displaying in galleries and albums.
 * This abstraction allows the gallery/album components to work with both:
 * - [ServerPicItem]: Remote media items from the server
 * - AlbumItem: Local media items from the device album
 */
interface MediaItem : Parcelable {
    /**
     * Media path of server items; empty for local items.
     */
    val path: String
    
    /**
     * Local file path; empty for server items.
     */
    val thumbPath: String
    
    /**
     * Media width in pixels.
     */
    val mediaWidth: Int
    
    /**
     * Media height in pixels.
     */
    val mediaHeight: Int
    
    /**
     * Media type (IMAGE or VIDEO).
     */
    val kind: MediaType2
    
    /**
     * Duration (for videos).
     */
    val duration: Long
    
    /**
     * Video cover path (for videos); null unless overridden.
     */
    val coverPath: String?
        get() = null
    
    /**
     * File size.
     */
    val size: Long
    
    /**
     * Whether this item is from server (remote) or local device.
     */
    val isRemote: Boolean
}
