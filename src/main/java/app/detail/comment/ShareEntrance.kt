/*
 * Sets how much the share sheet offers: share targets only, or share plus collect and post
 * management.
 */
package app.detail.comment

enum class ShareEntrance {
    /** 完整版分享入口，管理，分享 */
    MANAGE_SHARE,

    /** 只分享，不需要管理 */
    ONLY_SHARE
}
