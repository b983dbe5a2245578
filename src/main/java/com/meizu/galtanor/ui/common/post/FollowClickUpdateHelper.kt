/*
 * Turns follow and unfollow taps on circles, users and topics into follow requests, and
 * republishes each outcome as an adapter item change. A host first calls bindFragment or
 * bindActivity, which stores the view model, context, activity and lifecycle owner and registers
 * the helper as a lifecycle observer. Each follow method checks login and asks for confirmation
 * before an unfollow, then calls the matching request method. That method observes the view
 * model's LiveData and pushes a FollowChange into resultLiveData. When the bound owner is
 * destroyed, the owner and activity are cleared, and later taps and requests do nothing.
 */
package com.meizu.galtanor.ui.common.post

import app.adapter.event.AdapterChange
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meizu.galtanor.ui.common.viewmodel.FollowUpdateViewModel
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserItemData
import app.ui.dialog.ConfirmDialogBuilder
import app.ui.dialog.ConfirmDialogSettings
import account.login.LoginGate

/**
 * 关注全局方法
 */
@Suppress("PropertyName")
class FollowClickUpdateHelper : LifecycleEventObserver {
    /**
     * Set only by bindFragment or bindActivity; a request method called before binding throws,
     * because the receiver is read before the null check on the owner.
     */
    private lateinit var viewModel: FollowUpdateViewModel
    /**
     * Cleared on ON_DESTROY of this same owner; while it is null, every follow and request method
     * returns without acting.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private var context: Context? = null
    private var activity: FragmentActivity? = null

    /**
     * Kept private and exposed read-only as resultLiveData, so only this helper posts results.
     */
    private val resultData = MutableLiveData<FollowChange>()

    val resultLiveData: LiveData<FollowChange>
        get() = resultData

    /**
     * Change for the item at changeIndex: payload is a tag naming the kind of follow, success
     * mirrors the Resource result, and isFollow is the state that was requested, not a state read
     * back.
     */
    class FollowChange(
        changeIndex: Int, payload: Any,
        val success: Boolean,
        val isFollow: Boolean,
        val entrance: String? = null
    ) : AdapterChange.ItemChanged(changeIndex, payload)

    /**
     * Uses the fragment's view lifecycle owner, so it needs a created view, and the binding ends
     * when the view is destroyed rather than the fragment.
     */
    fun bindFragment(fragment: Fragment, viewModel: FollowUpdateViewModel) {
        this.viewModel = viewModel
        this.context = fragment.context
        this.activity = fragment.activity
        this.lifecycleOwner = fragment.viewLifecycleOwner
        this.lifecycleOwner?.lifecycle?.addObserver(this)
    }

    /**
     * The activity serves as context, host and lifecycle owner at once.
     */
    fun bindActivity(activity: FragmentActivity, viewModel: FollowUpdateViewModel) {
        this.viewModel = viewModel
        this.context = activity
        this.activity = activity
        this.lifecycleOwner = activity
        this.lifecycleOwner?.lifecycle?.addObserver(this)
    }

    fun followCircle(item: CircleItemData, position: Int, entrance: String? = null) {
        lifecycleOwner?.let {
            activity?.let {
                // A true result from the login gate ends the tap here, and no request is sent.
                if (LoginGate.requireLoginThen(activity!!)) return
                // Unfollowing needs confirmation in a dialog, while following is sent at once.
                // Example: for an already followed circle at position 3, the dialog opens and a
                // confirm requests follow=false for position 3.
                if (item.isFollow()) {
                    ConfirmDialogBuilder.create()
                        .applySettings(ConfirmDialogSettings.unfollowCircleSettings)
                        .setPositiveCallback {
                            requestCircleFollow(item, false, position, entrance = entrance)
                        }
                        .showDialog(activity!!.supportFragmentManager)
                } else {
                    requestCircleFollow(item, true, position, entrance = entrance)
                }
            }
        }
    }

    fun followUser(item: UserItemData, position: Int, entrance: String? = null) {
        lifecycleOwner?.let {
            activity?.let {
                if (LoginGate.requireLoginThen(activity!!)) return
                // Same flow as followCircle, with the user dialog settings.
                if (item.isFollow()) {
                    ConfirmDialogBuilder.create()
                        .applySettings(ConfirmDialogSettings.unfollowUserSettings)
                        .setPositiveCallback {
                            requestUserFollow(item, false, position, entrance = entrance)
                        }
                        .showDialog(activity!!.supportFragmentManager)
                } else {
                    requestUserFollow(item, true, position, entrance = entrance)
                }
            }
        }
    }

    fun followTopic(item: TopicsItemData, position: Int, entrance: String? = null) {
        lifecycleOwner?.let {
            activity?.let {
                if (LoginGate.requireLoginThen(activity!!)) return
                // Topics expose isFollow as a property rather than a method, but the flow matches
                // followCircle.
                if (item.isFollow) {
                    ConfirmDialogBuilder.create()
                        .applySettings(ConfirmDialogSettings.unfollowTopicSettings)
                        .setPositiveCallback {
                            requestTopicFollow(item, false, position, entrance = entrance)
                        }
                        .showDialog(activity!!.supportFragmentManager)
                } else {
                    requestTopicFollow(item, true, position, entrance = entrance)
                }
            }
        }
    }

    /**
     * The source is compared with the stored owner, so a destroy event from an earlier binding
     * leaves a newer one intact.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY && source == lifecycleOwner) {
            lifecycleOwner = null
            activity = null
        }
    }

    fun requestCircleFollow(
        item: CircleItemData, follow: Boolean,
        position: Int, showToast: Boolean = true, entrance: String? = null
    ) {
        // Returns silently without an owner; the returned LiveData is observed forever, so every
        // value it emits, not just the first, becomes a FollowChange.
        viewModel.followCircle(item, follow, showToast, lifecycleOwner ?: return).observeForever {
            onCircleFollowResult(position, follow, entrance, it)
        }
    }

    private fun onCircleFollowResult(
        position: Int,
        follow: Boolean,
        entrance: String? = null,
        it: Resource<Any>
    ) {
        // Setting value needs the main thread, and LiveData delivers observer callbacks on the
        // main thread.
        resultData.value = FollowChange(
            position, "circle_follow_change",
            success = it.success, isFollow = follow, entrance = entrance
        )
    }

    fun requestUserFollow(
        item: UserItemData, follow: Boolean,
        position: Int, showToast: Boolean = true, entrance: String? = null,
    ) {
        // Same request path as requestCircleFollow, tagged as a user change.
        viewModel.followUser(item, follow, showToast, lifecycleOwner ?: return)
            .observeForever {
                onUserFollowResult(position, follow, entrance, it)
            }
    }

    private fun onUserFollowResult(
        position: Int,
        follow: Boolean,
        entrance: String? = null,
        it: Resource<Any>
    ) {
        resultData.value = FollowChange(
            position, "user_follow_change",
            success = it.success, isFollow = follow, entrance = entrance
        )
    }

    fun requestTopicFollow(
        item: TopicsItemData, follow: Boolean,
        position: Int, showToast: Boolean = true, entrance: String? = null,
    ) {
        // Same request path as requestCircleFollow, tagged as a topic change.
        viewModel.followTopic(item, follow, showToast, lifecycleOwner ?: return)
            .observeForever {
                onTopicFollowResult(position, follow, entrance, it)
            }
    }

    private fun onTopicFollowResult(
        position: Int,
        follow: Boolean,
        entrance: String? = null,
        it: Resource<Any>
    ) {
        resultData.value = FollowChange(
            position, "topic_follow_change",
            success = it.success, isFollow = follow, entrance = entrance
        )
    }

}
