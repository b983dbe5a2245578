/*
 * Carries out user actions on comments for one entrance. It builds the per-comment options menu
 * and, through the shared view model, sends, deletes, likes, pins and sinks comments. Each server
 * call returns a result that is watched with the host's lifecycle owner. On success the code
 * updates the local CommentData where needed, then posts a CommentEvent tagged with the entrance
 * so lists can refresh. setCallback must run before send and like requests are handled, because it
 * is what subscribes to the event stream. Sending with photos runs compress, then upload, then
 * post.
 */
package app.comment

import android.net.Uri
import androidx.annotation.MainThread
import androidx.lifecycle.Observer
import app.media.compress.ImageCompressor
import app.media.compress.OssUploadUtils.FileBatchUploader
import app.ui.dialog.ConfirmDialogBuilder
import app.ui.host.PageHost
import app.ui.host.activity
import app.ui.host.fragmentManager
import app.ui.host.lifecycleOwner
import app.ui.host.dismiss
import app.util.getApplication
import app.util.getStringRes
import app.util2.ThreadUtil
import app.util2.logDebug
import account.login.LoginGate
import com.meizu.galtanor.entity.MediaItem
import com.meizu.galtanor.ui.comment.CommentManageReasonInputDialog
import com.meizu.galtanor.ui.comment.CommentManageReasonListDialog
import com.meizu.galtanor.ui.details.comment.CommentCommonViewModel
import com.meizu.galtanor.ui.member.dialog.MemberBindPhoneDialog
import com.meizu.galtanor.widgets.SimpleOptionDialog
import com.meizu.myplusbase.net.bean.CommentData
import com.meizu.myplusbase.net.bean.PostPicInfo
import com.meizu.myplusbase.net.bean.ServerCodes
import com.meizu.myplusbase.net.bean.UserItemData
import com.cyderix.dreamcar.R
import route.PageRouter

/**
 * entrance tags every event this class posts, and it selects which event stream setCallback
 * listens to.
 */
class CommentActions(
    private val entrance: String,
    private val uiComponent: PageHost,
    private val viewModel: CommentCommonViewModel
) {

    /**
     * The options dialog currently on screen. It is replaced when a new one opens and cleared by
     * its dismiss listener, so at most one is tracked.
     */
    private var dialog: SimpleOptionDialog? = null

    /**
     * Listener supplied by setCallback. If it is null, deleteComment posts no DeleteEvent and
     * postComment stops after clearing the draft.
     */
    private var callback: CommentActionListener? = null

    /**
     * ⭐ 精选或取消精选
     */
    private fun stickComment(
        isStick: Boolean,
        reason: String?,
        comment: CommentData,
        index: Int
    ) {
        // reason comes from the input dialog. On success top is set locally to 1 or 0 before the
        // ItemChangeEvent, so rebinding the row at index shows the new state without a reload.
        viewModel.stickComment(comment.id, isStick, reason).observe(uiComponent.lifecycleOwner) {
            if (!it.success) {
                it.message?.let { msg ->
                    uiComponent.showToast(msg)
                }
            } else {
                comment.top = if (isStick) 1L else 0L
                uiComponent.showToast("操作成功")
                viewModel.postEvent(CommentEvent.ItemChangeEvent(entrance, index))
            }
        }
    }

    /**
     * Event handling starts only here. Of this entrance's events, only SendCommentEvent and
     * CommentRefreshEvent are acted on; all others are ignored by this observer.
     */
    fun setCallback(callback: CommentActionListener) {
        this.callback = callback
        viewModel.observeEvents(entrance).observe(uiComponent.lifecycleOwner, Observer {
            // Events are ignored while `isPageGone` is true.
            if (uiComponent.isPageGone()) {
                return@Observer
            }
            if (it is CommentEvent.SendCommentEvent) {
                sendComment(it)
            }
            if (it is CommentEvent.CommentRefreshEvent) {
                // When the login gate returns true, the like toggle is skipped for this event.
                if (LoginGate.requireLoginThen(uiComponent.activity)) {
                    return@Observer
                }
                refreshComment(it.itemIndex, it.commentData)
            }
        })
    }

    /**
     * 弹出更多操作弹窗
     */
    fun showOptionDialog(
        comment: CommentData,
        index: Int
    ) {
        // Any earlier menu is dismissed first, so two option dialogs never stack.
        dialog?.let {
            dialog?.dismiss()
            dialog = null
        }
        val builder = SimpleOptionDialog.Builder()
        val dialogBuilder = builder.addOptionRes(
            R.string.reply,
            SimpleOptionDialog.Option.OptionType.NORMAL
        ) {
            viewModel.postEvent(CommentEvent.ReplyStartEvent(entrance, comment, index, true))
        }
        // Reply is always offered. For example, a post owner opening another user's reply gets
        // reply, tip-off, sink and delete, but no stick, because a reply has a non-zero parentId.
        val isSelfComment = viewModel.isSelfComment(comment)
        if (!isSelfComment) {
            dialogBuilder.addOptionRes(
                R.string.tip_off,
                SimpleOptionDialog.Option.OptionType.NORMAL
            ) {
                if (LoginGate.requireLoginThen(uiComponent.activity)) {
                    return@addOptionRes
                }
                PageRouter.instance.openReport(true, comment.id, uiComponent.activity)
            }
        }
        val isPostOwner = viewModel.isPostOwner()
        if (isSelfComment || isPostOwner) {
            if (isPostOwner) {
                // Only top-level comments, those with parentId 0, can be pinned.
                if (comment.parentId == 0L) {
                    val stickReasonRes =
                        if (comment.top == 0L) {
                            R.string.manage_op_stick
                        } else {
                            R.string.manage_op_unstick
                        }
                    dialogBuilder.addOptionRes(
                        stickReasonRes,
                        SimpleOptionDialog.Option.OptionType.NORMAL,
                        {
                            CommentManageReasonInputDialog(
                                getStringRes(stickReasonRes),
                                uiComponent.activity
                            ) {
                                stickComment(comment.top == 0L, it, comment, index)
                            }.show()
                        })
                }
                val sinkReasonRes =
                    if (comment.down != 1) {
                        R.string.manage_op_block
                    } else {
                        R.string.manage_op_block_cancel
                    }
                dialogBuilder.addOptionRes(
                    sinkReasonRes,
                    SimpleOptionDialog.Option.OptionType.NORMAL,
                    {
                        CommentManageReasonInputDialog(
                            getStringRes(sinkReasonRes),
                            uiComponent.activity
                        ) {
                            blockComment(comment.down != 1, it, comment, index)
                        }.show()
                    })
            }
            dialogBuilder.addOptionRes(R.string.delete, SimpleOptionDialog.Option.OptionType.WARNING
            ) {
                // Deleting your own comment needs only a confirmation and sends a null reason. A
                // post owner deleting someone else's comment must pick a reason from the list.
                if (isSelfComment) {
                    ConfirmDialogBuilder.create()
                        .setPositiveTextRes(R.string.delete)
                        .setNegativeTextRes(R.string.galtanor_cancel)
                        .setTitleRes(R.string.confirm_delete_comment)
                        .setPositiveCallback {
                            deleteComment(comment, index, null)
                        }.show(uiComponent.activity)
                } else {
                    CommentManageReasonListDialog(uiComponent.activity) {
                        deleteComment(comment, index, it)
                    }.show()
                }
            }
        }
        // show may return null, and then no dialog is tracked.
        val dialog = dialogBuilder.show(uiComponent.activity)
        this.dialog = dialog
        dialog?.setOnDismissListener { this.dialog = null }
    }

    private fun refreshComment(itemPosition: Int, commentData: CommentData) {
        // The like state is toggled by the view model. No local field is changed here; the
        // LikeChangeEvent only asks the list to rebind that row.
        viewModel.toggleLike(commentData).observe(uiComponent.lifecycleOwner) {
            if (!it.success) {
                it.message?.let { msg ->
                    uiComponent.showToast(msg)
                }
                return@observe
            }
            viewModel.postEvent(
                CommentEvent.LikeChangeEvent(
                    entrance,
                    itemPosition,
                )
            )
        }
    }

    private fun uploadPics(uploadFiles: List<Uri>, callback: (List<PostPicInfo>, Boolean, String) -> Unit) {
        // On upload failure the caller gets an empty list, false and a failure message, and
        // nothing else runs.
        FileBatchUploader(uploadFiles, true) { success, urls, exception ->
            if (!success) {
                callback.invoke(emptyList(), false, "图片上传失败")
                return@FileBatchUploader
            }
            // The result list is built on a background thread and handed back on the main thread,
            // so the callback can touch the UI.
            ThreadUtil.runInBackgroundDelayed({
                val list = ArrayList<PostPicInfo>()
                // One PostPicInfo is made per input file, using the URL at the same position. Its
                // other fields are left as zero or null.
                repeat(uploadFiles.size) { i ->
                    list.add(PostPicInfo(0, 0, null, urls[i], 0))
                }
                ThreadUtil.runOnMain {
                    callback.invoke(list, true, "success")
                }
            })
        }.uploadAllFiles()
    }

    private fun sendComment(eventObj: CommentEvent.SendCommentEvent) {
        // 从相册选择的图片
        val mediaItems = eventObj.photos
        // With no photos the comment is posted at once with null pictures, and no compress or
        // upload step runs.
        if (mediaItems.isNullOrEmpty()) {
            postComment(
                eventObj.comment,
                eventObj.isRainbow,
                eventObj.replyTarget,
                eventObj.replyIndex,
                null,
                eventObj.atUsers
            )
        } else {
            uiComponent.showSnackbar(getStringRes(R.string.post_sending))
            // If compression or upload fails, a toast shows the message, the sending snackbar is
            // dismissed and the comment is not posted.
            compressPics(mediaItems) { uploadPics, isFinish, msg ->
                when {
                    !isFinish -> {
                        uiComponent.showToast(msg)
                        uiComponent.dismiss()
                    }
                    else -> {
                        postComment(
                            eventObj.comment,
                            eventObj.isRainbow,
                            eventObj.replyTarget,
                            eventObj.replyIndex,
                            uploadPics,
                            eventObj.atUsers
                        )
                    }
                }
            }
        }
    }

    private fun compressPics(
        mediaItems: List<MediaItem>,
        callback: (List<PostPicInfo>, Boolean, String) -> Unit
    ) {
        // A failed compression reports an empty list and false. A successful one continues into
        // uploadPics with the compressed URIs and the same callback.
        ImageCompressor.compressAlbum(getApplication(), mediaItems).observe(uiComponent.lifecycleOwner) {
            if (it.isFailure) {
                callback.invoke(emptyList(), false, "图片压缩失败")
            } else {
                uploadPics(it.getOrThrow(), callback)
            }
        }
    }

    @MainThread
    private fun deleteComment(comment: CommentData, index: Int, reason: String?) {
        // This snackbar is dismissed as soon as the result arrives, whether the delete succeeded
        // or not.
        uiComponent.showSnackbar(getStringRes(R.string.deleting))
        viewModel.deleteComment(comment, reason).observe(uiComponent.lifecycleOwner) {
            uiComponent.dismiss()
            if (!it.success) {
                val message = it.message ?: getStringRes(R.string.delete_common_failure)
                uiComponent.showToast(message)
                return@observe
            }
            uiComponent.showMessageRes(R.string.delete_common_success)
            // The listener supplies the adapter change. Without a listener, or when it returns
            // null, no DeleteEvent is posted even though the server delete succeeded.
            val event = callback?.getCommentItem(comment, index)
            if (event != null) {
                viewModel.postEvent(
                    CommentEvent.DeleteEvent(
                        entrance,
                        index,
                        event,
                    )
                )
            }
        }
    }

    private fun postComment(
        comment: String,
        isRainbow: Boolean,
        replyTarget: CommentData?,
        replyIndex: Int,
        uploadPics: List<PostPicInfo>?,
        atUsers: List<UserItemData>?
    ) {
        // With no detailId the method logs and returns before showing the snackbar, so there is
        // nothing to dismiss.
        val id = viewModel.detailId
        if (id == null) {
            logDebug(this, "CommentEdit", "data is null.")
            return
        }
        uiComponent.showSnackbar(getStringRes(R.string.post_sending))
        viewModel.postComment(comment, id, isRainbow, replyTarget, uploadPics, atUsers)
            .observe(uiComponent.lifecycleOwner) {
                uiComponent.dismiss()
                val commentData = it.data
                if (!it.success || commentData == null) {
                    // This server code opens the bind-phone dialog instead of showing the error
                    // message.
                    if (it.code == ServerCodes.shouldBindPhone) {
                        val bindPhoneDialog = MemberBindPhoneDialog()
                        bindPhoneDialog.show(uiComponent.fragmentManager)
                    } else {
                        it.message?.let { msg ->
                            uiComponent.showToast(msg)
                        }
                    }
                    return@observe
                }

                // Media and draft are cleared before the listener check, so they are cleared even
                // when no listener is set.
                viewModel.clearMediaAndDraft()
                val callback = this.callback ?: return@observe
                // The current member is attached so the new item can show its author without
                // another request.
                commentData.member = viewModel.member
                val replyData = replyTarget
                // For a reply, the listener is told first, then the parent row at replyIndex is
                // rebound with the reply payload.
                if (replyData != null) {
                    callback.onCommentAction(commentData, replyIndex)
                    viewModel.postEvent(
                        CommentEvent.ReplyChangeEvent(
                            entrance,
                            replyIndex
                        )
                    )
                }
                // buildReplyItem runs for both replies and top-level comments, and replyTarget is
                // null in the top-level case.
                val event = callback.buildReplyItem(commentData, replyTarget)
                if (event != null) {
                    viewModel.postEvent(event)
                }
            }
    }

    /**
     * 屏蔽评论
     */
    private fun blockComment(
        isDown: Boolean,
        reason: String?,
        comment: CommentData,
        index: Int
    ) {
        // Mirrors stickComment: on success down is set locally to 1 or 0, then the row at index is
        // rebound.
        viewModel.sinkComment(comment.id, isDown, reason).observe(uiComponent.lifecycleOwner) {
            if (!it.success) {
                it.message?.let { msg ->
                    uiComponent.showToast(msg)
                }
            } else {
                comment.down = if (isDown) 1 else 0
                uiComponent.showToast("操作成功")
                viewModel.postEvent(CommentEvent.ItemChangeEvent(entrance, index))
            }
        }
    }

}
