/*
 * Keeps one ALL-named bucket apart from a string-keyed map of other buckets.
 */
package app.gallery

class BucketRegistry{
    val allBucket = AlbumBucket(AlbumBucket.ALL)
    val buckets = mutableMapOf<String, AlbumBucket>()
}
