/*
 * Callback that receives a boolean follow state through setFollow.
 */
package user.follow

interface FollowListener {

    fun setFollow(follow: Boolean)
}
