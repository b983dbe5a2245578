/*
 * Pairs a ResourceHolder-based UI state with ViewEvents, and is covariant in T.
 */
package base

abstract class StateHolder<out T : ResourceHolder>(val uiState: T) : ViewEvents
