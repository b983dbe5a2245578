package app.banner

@Retention(AnnotationRetention.RUNTIME)
annotation class PlayerConfig {
	companion object Settings {
		var value = 0
	}
}
