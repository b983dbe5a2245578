package app.event2

/**
 * Posted on the default EventBus when a response says the sign-in token is no longer valid.
 */
class LoginExpiredEvent
