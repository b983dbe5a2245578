package account2

import android.app.Activity
import android.app.Application
import app.response.ApiResponse
import com.meizu.myplusbase.net.bean.UserItemData

/**
 * Interface to declare account operations.
 */
interface AccountService {

    /**
     * Prepare the account service.
     */
    fun prepare()

    /**
     * Attach the current host activity to account service.
     */
    fun attach(activity: Activity)

    /**
     * Setup the application.
     */
    fun setup(application: Application)

    /**
     * Fetch user's authentication token.
     * @return the auth token or null if not found.
     */
    suspend fun fetchToken(): String?

    /**
     * Fetch user's item.
     * @return the user item data.
     */
    suspend fun fetchUserItem(): UserItemData?

    /**
     * Launch the user's login flow.
     */
    fun launchLogin(activity: Activity)

    /**
     * Verify user's login status.
     */
    suspend fun verifyLogin(activity: Activity): ApiResponse

}
