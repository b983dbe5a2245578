/*
 * Immutable state of the "me" screen; the defaults describe a guest with no profile, loading state
 * 0 and no resource.
 */
package home.me.state

import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.UserInfoBean

data class HomeMeUiState(
     val updateSource: String? = null,
     val guestMember: Boolean = true,
     val profileDetail: UserInfoBean? = null,
     val loadingState: Int = 0,
     val resource: Resource<*>? = null
 )
