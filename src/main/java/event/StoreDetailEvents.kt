package event

/*
 * One-off events and state-update keys of the gift detail page (StoreDetailViewModel): the
 * events go out through sendEvent, the keys name the part of the state updateState changes.
 */

/** The detail should be loaded again, e.g. after an exchange. */
object RefreshDetail

/** The exchange has not opened yet; the page shows its countdown. */
object ShowCountdown

/** The user's points do not cover the gift. */
object PointLack

/** The user already exchanged this gift as often as allowed. */
object ExchangeCompleted

/** No stock is left. */
object OutOfStock

/** The gift can be exchanged now. */
object ExchangeAvailable

/** The exchange request went through. */
object ExchangeSuccess

/** Key of a state update that replaces the gift detail. */
object UpdateDetail

/** Key of a state update that replaces the chosen address. */
object UpdateAddress
