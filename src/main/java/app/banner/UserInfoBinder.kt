/*
 * Fills the views of one user row from a UserItemData. The avatar and nickname are always set, and
 * each optional view is touched only when it is non-null. Images go through ImageLoader, and
 * visibility is switched with setVisible, setGone or setInvisible, so the present and absent cases
 * leave different layouts. The identity text comes from PostUtil.buildMemberLabel. The level badge
 * comes from levelBadge, which maps the level onto the vipLevelIcons list. buildSubtitle is
 * separate: it joins up to three optional strings with " · ".
 */
package app.banner

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import app.common.AppConfigCache
import app.util.DarkModeHelper
import app.util.parseIntOrString
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setVisible
import com.meizu.myplusbase.net.bean.UserItemData
import com.cyderix.dreamcar.R

/**
 * 用户信息 View 绑定工具。
 */
object UserInfoBinder {
    
    /** vip 等级对应图标资源 */
    private val vipLevelIcons = listOf(
        R.drawable.galtanor_vip_level_1,
        R.drawable.galtanor_vip_level_2,
        R.drawable.galtanor_vip_level_3,
        R.drawable.galtanor_vip_level_4,
        R.drawable.galtanor_vip_level_5,
    )
    
    /**
     * 把 [UserItemData] 中的用户信息填充到头像、图标与文本控件。
     *
     * @param item      目标 UserItemData
     * @param ivAvatar  头像
     * @param tvName    昵称
     * @param ivVerified  认证图标（可为 null）
     * @param ivOrganize  机构图标（可为 null）
     * @param tvIdentity  身份文本（可为 null）
     * @param ivWearingMedal  勋章图标（可为 null）
     * @param ivUserLevel 等级徽章（可为 null）
     * @param memberMark  拼装身份文本时使用的会员标记
     * @param missingIdentityGone [tvIdentity] 在无身份时是 GONE(true) 还是 INVISIBLE(false) 占位
     * @param missingOrganizeInvisible 为 true 时 [ivOrganize] 在无图标时设为 INVISIBLE
     */
    fun bind(
        item: UserItemData,
        ivAvatar: ImageView,
        tvName: TextView,
        ivVerified: ImageView?,
        ivOrganize: ImageView?,
        tvIdentity: TextView?,
        ivWearingMedal: ImageView?,
        ivUserLevel: ImageView?,
        memberMark: String? = null,
        missingIdentityGone: Boolean = true,
        missingOrganizeInvisible: Boolean = false,
    ) {
        // 头像 + 昵称
        ImageLoader.loadAvatar(ivAvatar, item.avatar)
        tvName.text = item.nickname
        
        // 认证图标
        ivVerified?.let {
            // Only status 3 shows the configured sign image. Any other status loads null, which
            // leaves the view's visibility as it was.
            if (item.memberIdentityStatus == 3) {
                ImageLoader.loadPlain(it, AppConfigCache.getSignImage().memberIdentitySignImage.parseIntOrString())
            } else {
                ImageLoader.loadRaw(it, null)
            }
        }
        
        // 机构图标
        ivOrganize?.let {
            if (item.organizeIcon.isNullOrEmpty()) {
                // When missingOrganizeInvisible is false, an absent icon only clears the image and
                // keeps whatever visibility the view had before.
                if (missingOrganizeInvisible) it.setInvisible()
                ImageLoader.loadRaw(it, null)
            } else {
                // The view is made visible explicitly, because an earlier bind with no icon may
                // have set it to INVISIBLE.
                it.setVisible()
                ImageLoader.loadPlain(it, item.organizeIcon)
            }
        }
        
        // 勋章
        ivWearingMedal?.let {
            if (item.medalIconSmall.isNullOrEmpty()) {
                it.setGone()
            } else {
                it.setVisible()
                ImageLoader.loadPlain(it, item.medalIconSmall)
            }
        }
        
        // 身份文本
        val identity = PostUtil.buildMemberLabel(item, memberMark)
        if (identity.isNullOrEmpty()) {
            // INVISIBLE keeps the text's layout space and GONE removes it. When tvIdentity is
            // null, neither branch does anything.
            if (missingIdentityGone) tvIdentity?.setGone() else tvIdentity?.setInvisible()
        } else {
            tvIdentity?.setVisible()
            tvIdentity?.text = identity
        }
        
        // 等级
        ivUserLevel?.let {
            val levelRes = levelBadge(item)
            if (levelRes != null) {
                // In night mode, the badge is tinted white only if it has no filter yet. In day
                // mode, any filter is removed, so a reused view does not keep the other mode's
                // tint.
                val nightMode = DarkModeHelper.isContextNightMode(it.context)
                if (nightMode) {
                    if (it.colorFilter == null) it.setColorFilter(Color.WHITE)
                } else {
                    if (it.colorFilter != null) it.clearColorFilter()
                }
                it.setVisible()
                ImageLoader.loadPlain(it, levelRes)
            } else {
                // A null result from levelBadge, meaning no level, level not shown, or a level
                // outside 1 to 5, hides the badge entirely.
                it.setGone()
            }
        }
    }
    
    /**
     * 用 " · " 拼接时间、城市与产品名作为副标题，全部为空时返回 null。
     */
    fun buildSubtitle(showTime: String?, city: String?, productName: String?): String? {
        // Separators are added only after existing text, so no leading " · " appears. For example,
        // "10:30", "未知" and "A 1" give "10:30 · A1".
        var s = ""
        if (!showTime.isNullOrEmpty()) {
            s = s + showTime
        }
        // The literal city "未知" is treated the same as an empty city and is left out.
        if (!city.isNullOrEmpty() && city != "未知") {
            if (s.isNotEmpty()) s += " · "
            s += city
        }
        if (!productName.isNullOrEmpty()) {
            if (s.isNotEmpty()) s += " · "
            // All spaces are removed from the product name, so "A 1" becomes "A1".
            s += "${productName.replace(" ", "")}"
        }
        return if (s.isEmpty()) null else s
    }
    
    /**
     * 用户等级徽章
     */
    fun levelBadge(member: UserItemData?): Any? {
        // A null member or a null level both give null.
        val level = member?.level ?: return null
        // Levels above 5 also end up null, because getOrNull finds no entry for them.
        if (level <= 0) return null
        // The badge shows only when showLevelTipStatus is exactly true. A null value hides it the
        // same way false does.
        if (member.showLevelTipStatus != true) return null
        // Level 1 maps to index 0, so level 3 gives galtanor_vip_level_3.
        return vipLevelIcons.getOrNull(level - 1)
    }
    
    /**
     * Builds a UserItemData with uid 0 and an empty nickname. Every other field takes its
     * constructor default.
     */
    fun emptyItem(): UserItemData {
        return UserItemData(
            uid = 0,
            nickname = "",
        )
    }
}
