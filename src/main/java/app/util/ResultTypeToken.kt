/*
 * Gson type token for BaseResponse<Any>, parsing error bodies in enqueueForResult.
 */
package app.util

import com.meizu.myplusbase.net.bean.BaseResponse
import com.google.gson.reflect.TypeToken

class ResultTypeToken : TypeToken<BaseResponse<Any>>()
