package login

/**
 * 登录成功时通过 EventBus 发出的事件。
 */
class LoginSuccessEvent
