package app.util2

// Consumable value class.
class ConsumableEvent<out T>(val data: T, var consume: Boolean = false)
