package com.meizu.myplusbase.net

import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.LoanPlan
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 融资方案相关网络请求
 */
interface LoanService {

    /**
     * 获取融资方案列表
     */
    @GET("baseservice/financial/plan/list")
    fun getFinancialPlanList(
        @Query("serialCode") serialCode: String?,
        @Query("modelCode") modelCode: String?
    ): Call<BaseResponse<List<LoanPlan>>>
}
