/*
 * Sends follow or unfollow requests for circles, users and topics, and copies each outcome back
 * onto the item passed in. Each public method picks the request by the follow flag, turns the call
 * into LiveData, and observes it with the caller's lifecycle owner so that the matching companion
 * handler runs on every emitted resource. The handlers change the item's follow state only after a
 * successful result, and failures show the server message as a toast. The same LiveData is
 * returned so the caller can observe the result too.
 */
package com.meizu.galtanor.ui.common.viewmodel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.network.ApiClient
import app.util.toLiveData
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserItemData
import com.cyderix.dreamcar.R

class FollowUpdateViewModel(application: Application) : BaseViewModel(application) {
    companion object {
        /**
         * Shared result handling: a failed resource shows its message, if any, and returns before
         * setFollow, so the item keeps its old state. On success the item takes the requested
         * state, and a joined or cancelled toast follows only when showToast is set.
         */
        private fun handleCircleFollowResult(
            item: CircleItemData,
            follow: Boolean,
            showToast: Boolean,
            viewModel: FollowUpdateViewModel,
            resource: Resource<Any>
        ) {
            if (!resource.success) {
                resource.message?.let { viewModel.showToast(it) }
                return
            }
            item.setFollow(follow)
            if (showToast) {
                if (follow) {
                    viewModel.showToastRes(R.string.partake_already)
                } else {
                    viewModel.showToastRes(R.string.partake_cancel)
                }
            }
        }

        /**
         * Same flow as the circle handler, using the user follow and unfollow strings for the
         * toast.
         */
        private fun handleUserFollowResult(
            item: UserItemData,
            follow: Boolean,
            showToast: Boolean,
            viewModel: FollowUpdateViewModel,
            resource: Resource<Any>
        ) {
            if (!resource.success) {
                resource.message?.let { viewModel.showToast(it) }
                return
            }
            item.setFollow(follow)
            if (showToast) {
                if (follow) {
                    viewModel.showToastRes(R.string.user_has_follow)
                } else {
                    viewModel.showToastRes(R.string.user_has_unfollow)
                }
            }
        }

        /**
         * Same flow again; topics reuse the user follow and unfollow strings.
         */
        private fun handleTopicFollowResult(
            item: TopicsItemData,
            follow: Boolean,
            showToast: Boolean,
            viewModel: FollowUpdateViewModel,
            resource: Resource<Any>
        ) {
            if (!resource.success) {
                resource.message?.let { viewModel.showToast(it) }
                return
            }
            item.setFollow(follow)
            if (showToast) {
                if (follow) {
                    viewModel.showToastRes(R.string.user_has_follow)
                } else {
                    viewModel.showToastRes(R.string.user_has_unfollow)
                }
            }
        }
    }

    /**
     * Observation is tied to lifecycleOwner, so the handler stops receiving results once that
     * owner is destroyed. Circles are addressed by id.
     */
    fun followCircle(
        item: CircleItemData,
        follow: Boolean,
        showToast: Boolean,
        lifecycleOwner: LifecycleOwner
    ): LiveData<Resource<Any>> {
        return if (follow) {
            ApiClient.forumService.followCircle(item.id)
        } else {
            ApiClient.forumService.unfollowCircle(item.id)
        }.toLiveData().also { data ->
            data.observe(lifecycleOwner) { resource ->
                handleCircleFollowResult(item, follow, showToast, this, resource)
            }
        }
    }

    /**
     * Users are addressed by uid rather than id. Each call creates a fresh request and a fresh
     * observer.
     */
    fun followUser(
        item: UserItemData,
        follow: Boolean,
        showToast: Boolean,
        lifecycleOwner: LifecycleOwner
    ): LiveData<Resource<Any>> {
        return if (follow) {
            ApiClient.forumService.followUser(item.uid)
        } else {
            ApiClient.forumService.unfollowUser(item.uid)
        }.toLiveData().also { data ->
            data.observe(lifecycleOwner) { resource ->
                handleUserFollowResult(item, follow, showToast, this, resource)
            }
        }
    }

    fun followTopic(
        item: TopicsItemData,
        follow: Boolean,
        showToast: Boolean,
        lifecycleOwner: LifecycleOwner
    ): LiveData<Resource<Any>> {
        return if (follow) {
            ApiClient.forumService.followTopic(item.id)
        } else {
            ApiClient.forumService.unfollowTopic(item.id)
        }.toLiveData().also { data ->
            data.observe(lifecycleOwner) { resource ->
                handleTopicFollowResult(item, follow, showToast, this, resource)
            }
        }
    }
}
