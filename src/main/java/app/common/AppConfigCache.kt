/*
 * Keeps one process-wide AppConfigData and hands out its parts with fallbacks. currentConfig
 * starts as the DEFAULT_CONFIG sentinel, and the first getOrCreateConfig call swaps in a config
 * built from the default factories. Every getter goes through that call, so they all read and
 * mutate the same instance. updateFromUserStatus writes server-provided video limits and
 * permission flags into it. A separate tag-image map is filled lazily from the config's topic tags
 * and can be rebuilt on demand.
 */
package app.common

import androidx.annotation.MainThread
import com.meizu.myplusbase.net.bean.AppConfigData
import com.meizu.myplusbase.net.bean.AppConfigSignImage
import com.meizu.myplusbase.net.bean.AppConfigUserPermissions
import com.meizu.myplusbase.net.bean.AppConfigVideoRequire
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserStatusBean

/**
 * 缓存全局配置信息。
 */
object AppConfigCache {

    /**
     * Sentinel meaning no config has been built yet; getOrCreateConfig compares against it, so
     * assigning it back to currentConfig makes the next call rebuild the defaults.
     */
    val DEFAULT_CONFIG = AppConfigData()
    var currentConfig: AppConfigData = DEFAULT_CONFIG

    /**
     * 话题/标签Id到图片地址的映射表。
     */
    private val tagImages = mutableMapOf<Long, String>()

    /**
     * Fallback permissions used when the config carries none; basic posting, commenting and voting
     * are on, while activities, sign-ups, timed posts, drafts and moderation are off.
     */
    fun createDefaultPermissions(): AppConfigUserPermissions {
        return AppConfigUserPermissions(
            forumModerator = 0,
            forumIdList = null,
            banUser = false,
            forumView = false,
            forumManage = false,
            contentCreate = true,
            contentVote = true,
            contentSignUp = false,
            commentCreate = true,
            banExpired = null,
            contentCreateActivity = false,
            contentCreateVote = true,
            contentTiming = false,
            draftEnable = false,
        )
    }

    fun buildConfig(): AppConfigData {
        return AppConfigData(
            permissions = createDefaultPermissions(),
            config = createDefaultSignImage(),
            videoRequire = createDefaultVideoRequire(),
            defaultForum = CircleItemData(id = 221L)
        )
    }

    @MainThread
    fun getOrCreateConfig(): AppConfigData {
        if (currentConfig == DEFAULT_CONFIG) {
            currentConfig = buildConfig()
        }
        return currentConfig
    }

    /**
     * 根据返回的用户状态信息更新视频限制和权限。
     */
    fun updateFromUserStatus(userStatusBean: UserStatusBean) {
        // Replaces the whole limit object. Duration 600 and max count 5 are fixed, the sizes come
        // from the status, and allow becomes 1 or 0, so postVideoPermission true gives allow 1 and
        // isVideoAllowed returns true.
        getOrCreateConfig().videoRequire = AppConfigVideoRequire(
            duration = 600,
            minSize = userStatusBean.minVideoSize,
            maxSize = userStatusBean.maxVideoSize,
            allow = if (userStatusBean.postVideoPermission) 1 else 0,
            maxCount = 5
        )
        getOrCreateConfig().also { data ->
            data.permissions?.apply {
                banUser = userStatusBean.ban
                contentCreateVote = userStatusBean.postVotePermission
                contentCreateActivity = userStatusBean.postActivityPermission
            }
        }
    }

    // 默认签名图片
    fun createDefaultSignImage(): AppConfigSignImage {
        return AppConfigSignImage(memberIdentitySignImage = "2131231539")
    }

    // 默认视频限制
    fun createDefaultVideoRequire(): AppConfigVideoRequire {
        // Positional order matches the named one in updateFromUserStatus: duration 600, min size 0,
        // max size, allow 0, max count 5. Max size works out to 100 * 1024 * 1024 = 104857600
        // bytes.
        return AppConfigVideoRequire(
            600L,
            0L,
            100 * 1024 * 1024L,// 最大值100M
            0,
            5
        )
    }

    /**
     * 同步获取AppConfig信息。
     */
    @Synchronized
    fun getConfigSync(): AppConfigData {
        return getOrCreateConfig()
    }

    fun getDefaultForum(): CircleItemData? {
        return getOrCreateConfig().defaultForum
    }

    fun getSignImage(): AppConfigSignImage {
        // Fallback objects here and in the video and permission getters are not stored, so edits
        // made to them are lost on the next call.
        return getOrCreateConfig().config ?: createDefaultSignImage()
    }

    fun getTagImages(): MutableMap<Long, String> {
        // Returns the live map; if the config has no tag images, the map stays empty and every
        // call retries the fill.
        if (tagImages.isEmpty()) {
            updateTagImages(getConfigSync(), force = false)
        }
        return tagImages
    }

    fun getVideoRequire(): AppConfigVideoRequire {
        return getOrCreateConfig().videoRequire ?: createDefaultVideoRequire()
    }

    fun getPermissions(): AppConfigUserPermissions {
        return getOrCreateConfig().permissions ?: createDefaultPermissions()
    }

    /**
     * 是否允许上传视频。
     */
    fun isVideoAllowed(): Boolean {
        return (getOrCreateConfig().videoRequire?.allow ?: 0) != 0
    }

    fun updateTagImages(config: AppConfigData, force: Boolean) {
        // Without force, a filled map is kept as is; with force, it is cleared and rebuilt,
        // skipping null images, and a later duplicate id overwrites an earlier one.
        if (!force && tagImages.isNotEmpty()) {
            return
        }
        tagImages.clear()
        config.topicHasTagDtoList?.forEach { t ->
            val imageUrl = t.tagImage ?: return@forEach
            tagImages[t.id] = imageUrl
        }
    }
}
