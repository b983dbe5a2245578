/*
 * Names one address by its Long id together with a _csrf token.
 */
package com.meizu.myplusbase.net.bean

class AddressOperateRequest(val addressId:Long,val _csrf:String)
