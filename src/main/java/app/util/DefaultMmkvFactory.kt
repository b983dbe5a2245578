/*
 * Function object that returns MMKV's default instance, so it can serve as a lazy initializer.
 */
package app.util

import com.tencent.mmkv.MMKV

object DefaultMmkvFactory : () -> MMKV
{
	override fun invoke():MMKV
	{
		return MMKV.defaultMMKV()
	}
}
