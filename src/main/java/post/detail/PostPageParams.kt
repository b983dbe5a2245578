/*
 * Carries page-wide settings for post items: host and current user ids, sign image config, a
 * preload switch, a view provider, a weakly held lifecycle owner and display flags. showPostString
 * and showDraftState default to null, while showUserInfo starts as true.
 */
package post.detail

import androidx.lifecycle.LifecycleOwner
import app.util.FlagValue
import com.meizu.myplusbase.net.bean.AppConfigSignImage
import calsatra.ViewProvider
import java.lang.ref.WeakReference

class PostPageParams(
    val hostUniqueId: Long,
    val showVerifyState: FlagValue<Boolean>,
    val showFollowState: FlagValue<Boolean>,
    val viewProvider: ViewProvider?,
    val lifecycleOwner: WeakReference<LifecycleOwner>,
    val currentUserUid: Long,
    val appSignConfig: AppConfigSignImage,
    val preloadSwitchOpen: Boolean,
    val showPostString: FlagValue<String>? = null,
    val showDraftState: FlagValue<Boolean>? = null,
    val showUserInfo: FlagValue<Boolean> = FlagValue(true),
)
