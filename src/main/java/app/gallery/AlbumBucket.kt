/*
 * Keeps a mutable list of album items under one name; isAllBucket is true only when that name
 * equals ALL.
 */
package app.gallery

import com.meizu.galtanor.func.album.entity.AlbumItem

class AlbumBucket(val bucketName: String){
    val isAllBucket: Boolean
        get() = bucketName == ALL
    val items: MutableList<AlbumItem> = mutableListOf()

    companion object BucketCompanion{
        const val ALL = "galtanor-all-bucket-name"
    }
}
