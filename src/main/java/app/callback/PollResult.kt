package app.callback

/**
 * 发布流程中每一步产出的结果
 */
interface PollResult
