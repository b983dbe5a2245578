/*
 * Holds a single nullable payData string returned for a pre-pay.
 */
package com.meizu.myplusbase.net.bean

class StoreOrderPrePayBean(val payData: String?)
