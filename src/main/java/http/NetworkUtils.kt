/*
 * Aliases, so both names resolve to the app.net types.
 */
package http

/**
 * The account tasks name the network helper and its result by this package in full.
 */
typealias NetworkUtils = app.net.NetworkUtils

typealias NetworkResponse = app.net.NetworkResponse
