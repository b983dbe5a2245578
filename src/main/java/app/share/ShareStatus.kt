/*
 * Outcome of a share attempt, with an optional message for the caller.
 */
package app.share

class ShareStatus(val success: Boolean, val message: String?)
