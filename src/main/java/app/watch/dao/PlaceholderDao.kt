/*
 * Declares a Room DAO interface that has no queries.
 */
package app.watch.dao

import androidx.room.Dao

@Dao
interface PlaceholderDao
