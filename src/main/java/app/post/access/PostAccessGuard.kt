package app.post.access

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.banner.UserBanToast
import com.meizu.myplusbase.net.bean.PostDetailData
import com.cyderix.dreamcar.R
import app.common.AppConfigCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import account.login.LoginGate
import app.network.ApiClient
import app.util2.showToastResource
import app.util.await

/**
 * 帖子级准入守卫：汇总版主权限判定、帖子状态提示，以及进入帖子 / 用户页前的统一校验流程
 * （登录校验 -> 刷新用户状态 -> 封禁判定 -> 帖子状态判定）。
 */
object PostAccessGuard {

    /**
     * 当前用户是否具备版主权限。
     *
     * @return forumModerator 为 1 或 2 时返回 true；为 3 或其他取值时返回 false
     */
    fun isModerator(): Boolean {
        val forumModerator = AppConfigCache.getPermissions().forumModerator
        // Value 3 is checked before 1 and 2; any other value also falls through to false.
        if (forumModerator == 3) {
            // 3：无帖子管理权限
            return false
        }
        if (forumModerator == 1) return true
        if (forumModerator == 2) return true
        // 其他取值均视为无权限
        return false
    }

    /**
     * 当前用户是否有权管理 [detail] 对应的帖子。
     *
     * - forumModerator == 3：直接返回 false；
     * - 帖子的 isForumOpen 不为 1：仅看帖子版块是否在 forumIdList 中；
     * - isForumOpen 为 1：forumModerator == 1 直接通过，forumModerator == 2 需命中 forumIdList，其余不通过。
     */
    fun canManagePost(detail: PostDetailData): Boolean {
        val permissions = AppConfigCache.getPermissions()
        val forumModerator = permissions.forumModerator
        // 无管理权限：无论帖子状态如何都不通过
        if (forumModerator == 3) return false

        // forumId is narrowed with toInt(), so an id beyond Int range wraps and may match an
        // unrelated entry in forumIdList.
        val hasManagePermission = permissions.forumIdList?.contains(detail.forumId.toInt()) == true
        // When the forum is not open, forumModerator 1 gets no blanket pass; only membership in
        // forumIdList counts, so a missing list means false.
        if (detail.isForumOpen != 1) return hasManagePermission
        return if (forumModerator == 1) true
        else if (forumModerator == 2) hasManagePermission
        else false
    }

    /**
     * 拉取用户状态并写回 [AppConfigCache]；请求未成功或无数据时保留原有缓存。
     */
    private suspend fun refreshUserStatus() {
        val result = ApiClient.forumService.getUserStatus().await()
        if (result.success && result.data != null) {
            AppConfigCache.updateFromUserStatus(result.data!!)
        }
    }

    /**
     * 按帖子状态弹出对应提示：1 审核中、3 审核未通过、4 已删除、5 已关闭，其他状态不提示。
     *
     * @return 原样返回接收者，便于调用方继续判定。
     */
    fun Int.showVerifyStateToast(activity: Activity): Int {
        when (this) {
            1 -> activity.showToastResource(R.string.post_being_verify)
            3 -> activity.showToastResource(R.string.post_verify_not_pass)
            4 -> activity.showToastResource(R.string.post_state_deleted)
            5 -> activity.showToastResource(R.string.post_is_closed)
        }
        return this
    }

    /**
     * 判定用户是否被封禁：封禁时在主线程弹出 [UserBanToast] 并返回 true；未封禁返回 false。
     */
    private suspend fun Activity.checkBanned(): Boolean {
        val banUser = AppConfigCache.getPermissions().banUser
        if (!banUser) return false
        withContext(Dispatchers.Main) {
            UserBanToast.showUserBanToast(this@checkBanned)
        }
        return true
    }

    /**
     * 需要登录时返回 false；否则按帖子状态弹出提示，状态为 2（[detail] 为空时按 2 处理）时返回 true。
     */
    fun isPostBlocked(activity: Activity, detail: PostDetailData?): Boolean {
        // requireLogin returning true means login is still needed, and the result is false without
        // showing any state toast.
        if (LoginGate.requireLoginThen(activity)) return false
        val state = detail?.invisible ?: 2
        // State 2 is the only value that yields true; 1, 3, 4 and 5 also show their toast first,
        // so a caller sees false after the user was already told why.
        return state.showVerifyStateToast(activity) == 2
    }

    /**
     * 与 [isPostBlocked] 判定相同：需要登录时返回 false；否则按帖子状态弹出提示，状态为 2 时返回 true。
     */
    fun isPostHidden(activity: Activity, detail: PostDetailData?): Boolean {
        if (LoginGate.requireLoginThen(activity)) return false
        val state = detail?.invisible ?: 2
        return state.showVerifyStateToast(activity) == 2
    }

    /**
     * 帖子准入守卫入口：登录校验 -> 刷新用户状态 -> 封禁判定 -> 帖子状态判定。
     *
     * @param activity 提供生命周期协程 scope，并用于弹出提示。
     * @param detail   即将进入的帖子，为空时按状态 2 处理。
     * @param doFinish 校验结果回调：可进入时传 true，否则传 false。
     */
    fun guardPostEntry(
        activity: FragmentActivity,
        detail: PostDetailData?,
        doFinish: (Boolean) -> Unit,
    ) {
        // Finishing with false here skips the network refresh entirely for users who are not
        // logged in.
        if (LoginGate.requireLoginThen(activity)) {
            doFinish(false)
            return
        }
        activity.lifecycleScope.launch {
            // 在 IO 线程刷新用户状态，完成后再判定封禁
            async(Dispatchers.IO) { refreshUserStatus() }.await()
            // checkBanned switches to Main for the toast itself, so the ban check stays correct
            // even if this coroutine ever runs off the main thread.
            if (activity.checkBanned()) {
                doFinish(false)
                return@launch
            }
            // A null detail is treated as state 2, so entry is allowed once login and ban checks
            // pass.
            val state = detail?.invisible ?: 2
            doFinish(state.showVerifyStateToast(activity) == 2)
        }
    }

    /**
     * 用户页准入守卫入口：登录校验 -> 刷新用户状态 -> 封禁判定，不判定帖子状态。
     *
     * @param activity 提供生命周期协程 scope，并用于弹出提示。
     * @param doFinish 校验结果回调：未被封禁时传 true，否则传 false。
     */
    fun guardUserEntry(activity: FragmentActivity, doFinish: (Boolean) -> Unit) {
        if (LoginGate.requireLoginThen(activity)) {
            doFinish(false)
            return
        }
        activity.lifecycleScope.launch {
            // 在 IO 线程刷新用户状态，完成后再判定封禁
            async(Dispatchers.IO) { refreshUserStatus() }.await()
            // The callback receives the negation, so true means not banned and entry is allowed.
            doFinish(!activity.checkBanned())
        }
    }
}
