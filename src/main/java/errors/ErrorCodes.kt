package errors

/**
 * The account tasks name the codes object by this package in full.
 */
typealias ErrorCodes = app.error.ErrorCodes
