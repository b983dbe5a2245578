/*
 * Callable reference bound to an activity that passes each loan-plan list resource to its
 * updatePlanList through a class-level helper.
 */
package com.meizu.galtanor.ui.order

import com.meizu.myplusbase.net.bean.LoanPlan
import com.meizu.myplusbase.net.bean.Resource
import kotlin.jvm.internal.FunctionReferenceImpl

class UpdatePlanListReference(
    receiver: Any,
) : FunctionReferenceImpl(
    1,
    receiver,
    ConfirmOrderActivity::class.java,
    "updatePlanList",
    "updatePlanList(Lcom/meizu/myplusbase/net/bean/Resource;)V",
    0,
), (Resource<List<LoanPlan>>) -> Unit {
    override fun invoke(p0: Resource<List<LoanPlan>>) {
        // The cast throws if the bound receiver is not a ConfirmOrderActivity.
        ConfirmOrderActivity.callUpdatePlanList(receiver as ConfirmOrderActivity, p0)
    }
}
