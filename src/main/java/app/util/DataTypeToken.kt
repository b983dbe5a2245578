package app.util

import com.meizu.myplusbase.net.bean.BaseResponse
import g6.a_2

/**
 * Supplies the runtime Type used to parse error payloads in enqueueDataResult.
 */
class DataTypeToken : a_2<BaseResponse<Any>>()
