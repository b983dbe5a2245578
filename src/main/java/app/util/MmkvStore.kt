/*
 * Gives the app one shared default MMKV instance with typed get and put helpers keyed by string.
 * Call initialize with a Context before any accessor, because the instance is built lazily on
 * first use.
 */
package app.util

import android.content.Context
import android.os.Parcelable
import com.tencent.mmkv.MMKV

object MmkvStore
{

	fun initialize(context:Context)
	{
		MMKV.initialize(context)
	}
	
	// Built once, on first access, through DefaultMmkvFactory, so MMKV must already be initialized
	// by then.
	private val instance by lazy(DefaultMmkvFactory)

	fun getDefaultMmkv() = instance
	
	fun remove(key:String) = getDefaultMmkv().remove(key)

	fun getString(key:String) = getDefaultMmkv().decodeString(key)

	fun getBool(key:String,defaultValue:Boolean) = getDefaultMmkv().decodeBool(key,defaultValue)

	// Takes no default, so a missing key yields decodeLong's zero.
	fun getLong(key:String) = instance.decodeLong(key)

	fun getInt(key:String,defaultValue:Int) = instance.decodeInt(key,defaultValue)

	fun <T:Parcelable> getParcelable(key:String,clz:Class<T>):T? = instance.decodeParcelable(key,clz)

	fun putInt(key:String,value:Int) = instance.encode(key,value)

	fun putBool(key:String,value:Boolean) = instance.encode(key,value)

	fun putLong(key:String,value:Long) = instance.encode(key,value)

	fun putParcelable(key:String,value:Parcelable) = instance.encode(key,value)

	fun putString(key:String,value:String) = instance.encode(key,value)
}
