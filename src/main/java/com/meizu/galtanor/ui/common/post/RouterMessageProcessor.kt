/*
 * Receives routing events from the event bus and opens the matching page for one registered
 * activity. register attaches the processor to the activity's lifecycle. The processor subscribes
 * to the bus on each resume and unsubscribes on each pause, so events are handled only while the
 * activity is resumed. Every handler runs on the main thread and does nothing once the activity
 * has been destroyed and cleared.
 */
package com.meizu.galtanor.ui.common.post

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.util.registerEventBus
import app.util.unregisterEventBus
import app.event2.CircleClickEvent as RouteCircleDetailEvent
import app.event2.CommentRouteEvent as RouteCommentEvent
import app.event2.LoginPageEvent as RouteLoginPageEvent
import event.RouteMedalDetailEvent
import event.RouteMedalListPageEvent
import app.event2.MemberDetailEvent as RouteMemberDetailEvent
import event.RouteMemberInfoTabEvent
import app.event2.PostDetailEvent as RoutePostDetailEvent
import app.event2.ServerPathEvent as RouteServerPathEvent
import app.event2.TopicDetailEvent as RouteTopicDetailEvent
import event.RouteVideoPreviewEvent
import account.login.LoginGate
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import route.PageRouter
import service.ServiceHolder

/**
 * 业务上需要自动跳转的消息处理器
 */
class RouterMessageProcessor : LifecycleEventObserver {

  /**
   * Set once by register and cleared on ON_DESTROY; every handler checks it before routing.
   */
  private var activity: AppCompatActivity? = null

  private var resumeFlag = false

  /**
   * A second call while bound only sends a local message and keeps the first activity; a new
   * activity can register only after destroy has cleared the field.
   */
  fun register(activity: AppCompatActivity) {
    if (this.activity != null) {
      ServiceHolder.localMessageService()?.sendMessage("重复注册路由信息处理器")
    } else {
      this.activity = activity
      activity.lifecycle.addObserver(this)
    }
  }

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      // Subscribing here and unsubscribing on pause gives one subscription for each resumed
      // period, and events posted while paused never reach this processor.
      Lifecycle.Event.ON_RESUME -> {
        resumeFlag = false
        registerEventBus(this)
      }
      Lifecycle.Event.ON_PAUSE -> {
        unregisterEventBus(this)
      }
      // Clearing the activity turns any event that still arrives into a no-op.
      Lifecycle.Event.ON_DESTROY -> {
        activity = null
      }
      else -> {}
    }
  }

  /**
   * @see RouteCircleDetailEvent
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onRouteCircleDetail(event: RouteCircleDetailEvent) {
    activity?.let {
      // Only the circle id is taken from the event.
      PageRouter.instance.openCircleDetail(event.circle.id, it)
    }
  }

  /**
   * @see RouteCommentEvent
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onRouteComment(event: RouteCommentEvent) {
    activity?.let {
      // The detail id, the allComment flag, the target comment and the parent id are passed on
      // together to open the post at that comment.
      PageRouter.instance.openPostDetail(
        event.detail.detailId, event.allComment, event.dstComment,
        event.parentId, activity!!
      )
    }
  }

  /**
   * @see RouteLoginPageEvent
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onRouteLoginPage(event: RouteLoginPageEvent) {
    activity?.let {
      // The gate's return value is ignored; the call is made only for its own effect.
      LoginGate.requireLoginThen(activity!!)
    }
  }

  /**
   * @see RouteMedalDetailEvent
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onRouteMedalDetail(event: RouteMedalDetailEvent) {
    activity?.let {
      // Only the medal item and the member uid come from the event; the other arguments are fixed.
      PageRouter.instance.openMedalDetail(event.medalItem, event.memberUid, null, null, null, 0, it)
    }
  }

  /**
   * @see RouteMedalListPageEvent
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onRouteMedalListPage(event: RouteMedalListPageEvent) {
    activity?.let {
      PageRouter.instance.openMedalMain(it)
    }
  }

  /**
   * @see RouteMemberDetailEvent
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onRouteMemberDetail(event: RouteMemberDetailEvent) {
    activity?.let {
      PageRouter.instance.openMemberDetail(event.user.uid, it)
    }
  }

  /**
   * @see RouteMemberInfoTabEvent
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onRouteMemberInfoTab(event: RouteMemberInfoTabEvent) {
    activity?.let {
      // The tab from the event selects which member page tab opens.
      PageRouter.instance.openMemberMain(event.tab, it)
    }
  }

  /**
   * @see RoutePostDetailEvent
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onRoutePostDetail(event: RoutePostDetailEvent) {
    activity?.let {
      // postId is converted to a string before it reaches the router.
      PageRouter.instance.openPostById(event.postId.toString(), activity!!)
    }
  }

  /**
   * @see RouteServerPathEvent
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onRouteServerPath(event: RouteServerPathEvent) {
    activity?.let {
      // Type is matched case-insensitively: "external" opens the path with ACTION_VIEW and stops,
      // "inner_module", "h5" and null fall through to routePage, and any other type is dropped.
      // Example: type "H5" with path " /a " routes "/a".
      when (event.type?.lowercase()) {
        "external" -> {
          try {
            // If parsing fails or no app can handle the URI, the exception is swallowed and
            // nothing else is routed.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(event.path.trim()))
            activity!!.startActivity(intent)
            return
          } catch (e: Exception) {
            return
          }
        }
        // a missing type is routed like an inner page
        "inner_module", "h5", null -> {}
        else -> return
      }
      // Reached only for the inner-page types; the path is trimmed as in the external case.
      PageRouter.instance.routePage(event.path.trim(), activity!!)
    }
  }

  /**
   * @see RouteTopicDetailEvent
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onRouteTopicDetail(event: RouteTopicDetailEvent) {
    activity?.let {
      // Both the topic id and its title are passed, so the page can open with the title already
      // known.
      PageRouter.instance.openTopicDetail(event.topic.id, event.topic.title, activity!!)
    }
  }

  /**
   * @see RouteVideoPreviewEvent
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onRouteVideoPreview(event: RouteVideoPreviewEvent) {
    activity?.let {
      // The video id is passed through unchanged.
      PageRouter.instance.openVideoPreviewById(event.videoId, activity!!)
    }
  }


}
