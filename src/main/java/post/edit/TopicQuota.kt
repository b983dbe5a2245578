package post.edit

/**
 * The quota of the participation tags, where [availableCount] indicates the quota remaining.
 */
class TopicQuota(val availableCount: Int)
