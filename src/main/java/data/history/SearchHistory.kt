package data.history

import androidx.room.Entity

/**
 * Room entity mapped to the galtanor_search_history table.
 */
@Entity(tableName = "galtanor_search_history")
class SearchHistory
