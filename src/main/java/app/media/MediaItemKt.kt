/*
 * Title prefers a non-empty thumbPath over path; source tries coverPath, then a snapshot name of
 * path, then an empty string.
 */
package app.media

import app.banner.VideoUtils
import com.meizu.galtanor.entity.MediaItem

fun MediaItem.resolveTitle() = if (thumbPath.isEmpty()) path else thumbPath
fun MediaItem.resolveSource() = coverPath ?: VideoUtils.instance.toSnapshotName(path) ?: ""
