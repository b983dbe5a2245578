/*
 * Prepares the enrollment session for a post and resolves its enrollment id. execute takes one of
 * three paths. It reuses the post id when an existing detail model is already joined or has
 * enrollments. For a draft, it returns the built request without any network call. Otherwise it
 * edits or creates the session on the server and forwards the response.
 */
package app.task

import android.content.Context
import app.network.ApiClient
import app.util.enqueueForResult
import app.util2.boolToInt
import app.callback.BackgroundTask
import app.callback.Callback2
import app.callback.PollResult
import com.meizu.galtanor.ui.edit.enroll.model.EnrollCreateModel
import com.meizu.galtanor.ui.edit.enroll.model.EnrollDetailModel
import com.meizu.myplusbase.net.bean.PostDetailData
import com.meizu.myplusbase.net.bean.PostEnrollCreateRequest
import com.meizu.myplusbase.net.bean.PostEnrollField
import com.meizu.myplusbase.net.bean.Resource

class EnrollSubmitLoader(
    private val reeditData: PostDetailData?,
    private val createModel: EnrollCreateModel,
    private val useForDraft: Boolean
) : BackgroundTask {

    class EnrollPayload(val enrollId: Long, val request: PostEnrollCreateRequest?) : PollResult

    override fun execute(context: Context, callback: Callback2) {
        // The reuse path applies only outside draft mode, and it returns the post id with a null
        // request.
        if (createModel is EnrollDetailModel && (createModel.isAlreadyJoin || createModel.hasEnrollCount > 0) && !useForDraft) {
            //直接复用已有的报名ID, 不再提交
            callback.onResult(Resource(success = true, data = EnrollPayload(createModel.postId, null)))
            return
        }
        // 报名
        val fields = createModel.inputItems?.map {
            // The multiple and required flags become ints, and a null title becomes an empty
            // string.
            PostEnrollField(it.multiple.boolToInt(), it.required.boolToInt(), it.title ?: "")
        } ?: emptyList()
        val request = PostEnrollCreateRequest(
            createModel.activityTitle ?: "",
            createModel.activityTime,
            createModel.partakeEndDays,
            createModel.partakeEndTime,
            createModel.location ?: "",
            createModel.expectEnrollCount,
            createModel.expectPassCount,
            createModel.introduction ?: "",
            fields
        )
        // Drafts get id 0 but keep the request, so it can be stored.
        if (useForDraft) {
            // 草稿箱保存，不调用接口
            callback.onResult(Resource(success = true, data = EnrollPayload(0, request)))
        } else {
            // When reeditData is present, the existing session is edited by its id; otherwise a
            // new one is created.
            val rspCall = if (reeditData != null) ApiClient.forumService.editEnrollSession(reeditData.id, request)
            else ApiClient.forumService.createEnrollSession(request)
            rspCall.enqueueForResult {
                val enrollRsp = it
                // This response code is reported as success with id 0 instead of the server data.
                if (enrollRsp.code == 1100400028) {
                    //该错误码按成功处理, 报名ID置0
                    callback.onResult(Resource(success = true, data = EnrollPayload(0, request)))
                } else {
                    // Missing data becomes id 0, and the server's success flag, code and message
                    // are passed through unchanged.
                    val payload = EnrollPayload(enrollRsp.data ?: 0, request)
                    callback.onResult(Resource(enrollRsp.success, payload, enrollRsp.code, enrollRsp.message))
                }
            }
        }
    }

}
