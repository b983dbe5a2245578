package base

/**
 * Marker for the one-off events a view model sends to its screen.
 */
interface ViewEvents
