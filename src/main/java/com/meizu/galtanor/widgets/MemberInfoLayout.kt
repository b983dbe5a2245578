/*
 * A constraint layout that shows a member's avatar, nickname, identity name, verified badge,
 * organization icon and medal. The child layout comes from a styled attribute and is inflated
 * during construction. The child views are found lazily, on first use. setMemberInfo then fills
 * them from a UserItemData, using the sign images from AppConfigCache. Each of the six views may
 * be missing, so every update is skipped for a view the inflated layout does not contain.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meizu.myplusbase.net.bean.UserItemData
import com.cyderix.dreamcar.R
import app.common.AppConfigCache
import kotlin.LazyThreadSafetyMode.NONE
import app.util.parseIntOrString
import com.cyderix.dreamcar.R.styleable as Styleables
import app.banner.ImageLoader
import app.util2.setGone
import app.util2.setVisible

class MemberInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {
    /**
     * This is created before init inflates anything, and the lazy delegates delay each
     * findViewById until first access, which is after inflation. NONE gives no synchronization, so
     * access belongs on the UI thread.
     */
    private val views = MemberInfoViews(this)

    init {
        val styled = context.obtainStyledAttributes(attrs, Styleables.MemberLayoutStyleable)
        // The first attribute of the styleable is read. A value of -1 means no layout was given,
        // and then nothing is inflated.
        val layoutRes = styled.getResourceId(0, -1)
        if (layoutRes != -1) {
            inflateLayout(layoutRes)
        }
        styled.recycle()
    }

    fun inflateLayout(layoutId: Int) {
        // The inflated views are attached as children of this layout.
        View.inflate(context, layoutId, this)
    }

    class MemberInfoViews(parent: View) {
        val avatarView: ImageView? by lazy(NONE) { parent.findViewById(R.id.iv_avatar) }
        val nicknameView: TextView? by lazy(NONE) { parent.findViewById(R.id.tv_nickname) }
        val identityNameView: TextView? by lazy(NONE) { parent.findViewById(R.id.tv_identity_name) }
        val verifiedView: ImageView? by lazy(NONE) { parent.findViewById(R.id.iv_verified) }
        val organizeView: ImageView? by lazy(NONE) { parent.findViewById(R.id.iv_organize_name) }
        val medalView: ImageView? by lazy(NONE) { parent.findViewById(R.id.iv_wearing_medal) }
    }


    fun setMemberInfo(item: UserItemData) {
        val signImages = AppConfigCache.getSignImage()
        with(item) {
            views.avatarView?.let { ImageLoader.loadAvatar(it, avatar) }
            val identityText = memberIdentityName
            // A null or empty identity name hides the verified badge as well, whatever the
            // identity status is.
            if (identityText.isNullOrEmpty()) {
                views.identityNameView?.setGone()
                views.verifiedView?.setGone()
            } else {
                // Only status 3 shows the badge, loaded from the configured sign image. Every
                // other status hides it.
                when (memberIdentityStatus) {
                    3 -> {
                        views.verifiedView?.setVisible()
                        views.verifiedView?.let {
                            ImageLoader.loadPlain(
                                it, signImages.memberIdentitySignImage.parseIntOrString()
                            )
                        }
                    }

                    else -> {
                        views.verifiedView?.setGone()
                    }
                }
                views.identityNameView?.setVisible()
                views.identityNameView?.text = memberIdentityName
            }
            val organizeUrl = organizeIcon
            if (organizeUrl.isNullOrEmpty()) {
                // Each call hands the organization view to a loader, passing null when the URL is
                // empty, rather than leaving the view untouched. The medal view below follows the
                // same rule.
                views.organizeView?.let { ImageLoader.loadRaw(it, null) }
            } else views.organizeView?.let { ImageLoader.loadPlain(it, organizeIcon) }
            val medalUrl = medalIconSmall
            if (medalUrl.isNullOrEmpty()) {
                views.medalView?.let { ImageLoader.loadRaw(it, null) }
            } else views.medalView?.let { ImageLoader.loadPlain(it, medalIconSmall) }
            views.nicknameView?.text = nickname
        }
    }

}
