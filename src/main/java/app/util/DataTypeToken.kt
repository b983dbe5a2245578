package app.util

import com.meizu.myplusbase.net.bean.BaseResponse
import com.google.gson.reflect.TypeToken as a_2

/**
 * Supplies the runtime Type used to parse error payloads in enqueueDataResult.
 */
class DataTypeToken : a_2<BaseResponse<Any>>()
