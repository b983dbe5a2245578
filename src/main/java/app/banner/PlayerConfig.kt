/*
 * Holds one mutable Int in the companion; mode and every setter write that same value, and
 * instance, tracker and reporter return the companion itself.
 */
package app.banner

@Retention(AnnotationRetention.RUNTIME)
annotation class PlayerConfig {
	companion object Settings {
		var value = 0
		var mode: Int
			get() = value
			set(v) { value = v }
		val instance get() = this
		val tracker get() = this
		val reporter get() = this
		fun setReconfig(v: Int) { value = v }
		fun track(v: Int) { value = v }
		fun report(v: Int) { value = v }
	}
}
