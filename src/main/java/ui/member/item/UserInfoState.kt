/*
 * The three outcomes of loading user info: success with page data, error with details, or loading.
 */
package ui.member.item

import com.meizu.myplusbase.net.bean.UserInfoBean

sealed interface UserInfoState {
    class Success(val pageData: UserInfoBean) : UserInfoState
    class Error(val message: String?, val errorCode:Int, val networkError:Boolean) : UserInfoState
    class Loading : UserInfoState
}
