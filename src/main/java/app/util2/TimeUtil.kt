/*
 * Formats timestamps and durations and compares calendar days, first normalizing second-based
 * timestamps to milliseconds.
 */
package app.util2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 时间相关工具类。
 *
 * 功能：
 * - 时间戳格式化
 * - 毫秒转时长字符串
 * - 判断时间戳是否非当天
 * - 其他时间处理工具
 */
object TimeUtil {

    /**
     * 格式化时间戳为指定格式。
     *
     * 示例格式：
     * - "yyyy-MM-dd HH:mm:ss"
     * - "MM月dd日 HH:mm"
     *
     * @param timeMillis 时间戳（秒或毫秒）
     * @param format 格式化模式
     */
    fun formatTime(timeMillis: Long, format: String): String {
        val value = normalizeToMillis(timeMillis)
        return SimpleDateFormat(format, Locale.getDefault()).format(Date(value))
    }

    /**
     * 将毫秒转换为时长格式：
     * - 不足 1 小时：mm:ss
     * - 大于等于 1 小时：HH:mm:ss
     */
    fun formatDuration(durationMs: Long): String {
        // Example: 3725000 ms gives 3725 s, hour 1, minute 62-60=2 and second 5, so "01:02:05";
        // 65000 ms gives "01:05".
        val secs = durationMs / 1000
        val hour = secs / 3600
        val minute = secs / 60 - hour * 60
        val second = secs - hour * 3600 - minute * 60
        return if (hour > 0) {
            "${padZero(hour)}:${padZero(minute)}:${padZero(second)}"
        } else {
            "${padZero(minute)}:${padZero(second)}"
        }
    }

    /**
     * 判断目标时间戳是否与当前不在同一天。
     *
     * @param compareMillis 毫秒级时间戳
     * @return true 表示非当天 / false 表示为当天
     */
    fun isDifferentDay(compareMillis: Long): Boolean {
        // Both calendars use the default time zone, so day boundaries follow the device setting.
        val targetDay = Calendar.getInstance().apply { timeInMillis = compareMillis }
        val today = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }

        return getDayKey(targetDay) != getDayKey(today)
    }

    fun padZero(value: Long): String {
        return if (value < 10) "0$value" else value.toString()
    }

    /**
     * 以“年-月-日”形式返回日期标识，月份从 0 开始。
     */
    fun getDayKey(calendar: Calendar): String {
        return "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH)}-${calendar.get(Calendar.DAY_OF_MONTH)}"
    }

    /**
     * Decides by digit count: 10 digits are taken as seconds (1234567890 becomes 1234567890000),
     * 11 and 12 digits are scaled by 100 and 10, other lengths are returned unchanged, and
     * non-positive values become 0.
     */
    fun normalizeToMillis(timeMillis: Long): Long {
        if (timeMillis <= 0) return 0
        val value = timeMillis.toString()
        val multiplier = when (value.length) {
            10 -> 1000 // 秒 -> 毫秒
            11 -> 100
            12 -> 10
            else -> return timeMillis
        }
        return timeMillis * multiplier
    }

    /**
     * 时间戳统一转换为秒。
     */
    fun toSeconds(timeMillis: Long) = normalizeToMillis(timeMillis) / 1000
}
