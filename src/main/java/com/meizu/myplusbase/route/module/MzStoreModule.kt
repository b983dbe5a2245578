/*
 * Marker interface extending ARouter's IProvider; it adds no members of its own.
 */
package com.meizu.myplusbase.route.module

import com.alibaba.android.arouter.facade.template.IProvider

interface MzStoreModule : IProvider
