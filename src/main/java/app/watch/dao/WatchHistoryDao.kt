/*
 * A Room DAO for the watch-post history table. It inserts records, replacing any conflicting row,
 * sets a record's collected flag, reads pages of ten newest-first and counts rows.
 */
package app.watch.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import data.history.WatchPostHistory

/**
 * 浏览历史表
 */
@Dao
interface WatchHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: WatchPostHistory)

    @Query("update galtanor_watch_post_history set collected = :collected where id = :id")
    fun updateCollected(id: Long, collected: Boolean)

    /**
     * Pages start at 0: page 2 skips 20 rows.
     */
    @Query("select * from galtanor_watch_post_history order by watchTime desc limit 10 offset :page * 10")
    fun queryPage(page: Int): List<WatchPostHistory>

    @Query("select count(*) from galtanor_watch_post_history")
    fun count2(): Int
}
