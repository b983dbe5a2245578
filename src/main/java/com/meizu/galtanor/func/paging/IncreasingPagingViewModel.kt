/*
 * Binds, at construction, a PagingController that uses this view model as its PageTransformer and
 * an IntPageResolver seeded with initialPage, so page tags are integers.
 */
package com.meizu.galtanor.func.paging

import android.app.Application
import paging.IntPageResolver
import paging.PageTransformer
import paging.PagingController

abstract class IncreasingPagingViewModel<T>(  application: Application,  val initialPage:Int=0) : PagingViewModel<T, Int>(application), PageTransformer<T, Int> {

    init {
        bindProvider(PagingController(this, IntPageResolver(initialPage)))
    }
}
