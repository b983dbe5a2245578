package state

/**
 * Marker for the state object a StateViewModel holds.
 */
interface UiState
