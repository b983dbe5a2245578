package app.event2

/**
 * Asks the page's route handler to open sign-in.
 */
class LoginPageEvent
