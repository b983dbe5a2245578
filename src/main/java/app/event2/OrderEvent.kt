package app.event2

/**
 * Passed between the car configuration and preview pages while an order is set up. type names
 * the step ("buyingConfigSubmit", "buyingConfigEdit", "finishBuyingConfig", ...); orderSn and
 * value carry what that step needs and are empty otherwise.
 */
class OrderEvent(val type: String, val orderSn: String, val value: String)
