/*
 * Routes a TransformRequest to a converter chosen by its subtype. The result is either returned
 * directly or wrapped in a Result posted to LiveData. transformAsLiveData runs runAndPost on a
 * background thread, which posts success or the caught exception as a failure.
 */
package transform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.richtext.BlockExtractor
import app.richtext.BlockTransformer
import app.richtext.ParagraphTransformer
import app.richtext.PlainTextConverter
import app.richtext.RichTextTransformer
import app.richtext.RichTextTransformer2
import app.util2.ThreadUtil
import app.util2.logErrorWithThrowable

object RequestRunner {

    fun runAndPost(request: TransformRequest, liveData: MutableLiveData<Result<Any?>>) {
        try {
            val result = transform(request)
            // postValue can be called from the background thread and delivers the value to
            // observers on the main thread.
            liveData.postValue(Result.success(result))
        } catch (e: Exception) {
            logErrorWithThrowable(this, "Transformer", "error", e)
            liveData.postValue(Result.failure<Any?>(e))
        }
    }

    fun transform(request: TransformRequest): Any? {
        // The `when` is exhaustive over the sealed interface, so adding a request subtype requires
        // adding a branch here.
        val help: RequestTransformer<*> = when (request) {
            is TransformRequest.TextRequest -> BlockExtractor()
            is TransformRequest.BlocksRequest -> RichTextTransformer()
            is TransformRequest.TopicBlocksRequest -> BlockTransformer()
            is TransformRequest.RichTextRequest -> PlainTextConverter()
            is TransformRequest.PostRequest -> RichTextTransformer2()
            is TransformRequest.MediaRequest -> ParagraphTransformer()
        }
        return help.transform(request)
    }

    fun transformAsLiveData(request: TransformRequest): LiveData<Result<Any?>> {
        val liveData = MutableLiveData<Result<Any?>>()
        ThreadUtil.runInBackground(Runnable{
            runAndPost(request, liveData)
        })
        return liveData
    }
}
