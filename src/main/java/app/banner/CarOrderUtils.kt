/*
 * Groups helpers used around car ordering: countdown setup, date and number formatting, a JSON
 * cache of banner and text lists, masking, input checks and click throttling. Both countdown paths
 * first get a time from NetworkTimeFetcher. They then start a worker thread that only posts to a
 * main-looper Handler, so updateCountdownView and bindCountdownViews measure against that fetched
 * time and touch views on the main thread. The save methods clear a SPUtils preferences file and
 * store a Gson JSON list in it, and the lookup methods parse that JSON back, so lookups return
 * null until a save has run. lastClickTime is the one mutable value shared by every caller of
 * isClickAllowed.
 */
package app.banner

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.meizu.galtanor.GaltaNorApp
import com.meizu.myplusbase.net.bean.BannerBean
import com.meizu.myplusbase.net.bean.BannerSourceBean
import com.meizu.myplusbase.net.bean.TextListBean
import com.cyderix.dreamcar.R
import com.google.gson.Gson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

object CarOrderUtils {
    /**
     * Returns the object itself, so CarOrderUtils.instance and CarOrderUtils reach the same
     * members and the same state.
     */
    val instance: CarOrderUtils get() = this

    //倒计时
    fun showCountdown(endTime: Long, textViewHour: TextView?  = null, textViewMinute: TextView?  = null, type: Int? = null, style: Int = 1) {
        // The countdown starts only when fetchNetworkTime invokes its callback, and it is measured
        // against the time that callback supplies rather than the device clock.
        val networkTimeFetcher = NetworkTimeFetcher()
        networkTimeFetcher.fetchNetworkTime { networkTime ->
            val handler = Handler(Looper.getMainLooper())
            // The thread does nothing besides posting, so updateCountdownView runs on the main
            // looper, where the TextViews may be updated.
            Thread {
                handler.post {
                    updateCountdownView(networkTime, endTime, textViewHour, textViewMinute, type, style)
                }
            }.start()
        }
    }

    fun updateCountdownView(networkTime: Long, endTime: Long, textViewHour: TextView?, textViewMinute: TextView?,type: Int?, style: Int) {
        // Milliseconds from the fetched time to endTime; negative once endTime has passed.
        val timeSlot = endTime - networkTime
        // 剩余一小时以内时多留 15 秒
        val remaining = if (timeSlot <= 3600000) endTime + 1000 * 15 - networkTime else timeSlot
        // Example: 1,800,000 ms left gives remaining 1,815,000, while 7,200,000 ms left stays
        // 7,200,000. A timeSlot of -10,000 becomes 5,000 and still starts a timer, so only a
        // timeSlot below -15,000 returns here.
        if (remaining < 0) {
            return
        }
        // type picks which OrderCountdown timer starts; null or any value other than 0 to 3 starts
        // none. Type 0 uses no views, type 2 feeds the same remaining time to both views, and a
        // null view just skips its timer.
        when (type) {
            0 -> {
                OrderCountdown.startMeOrderTimer(GaltaNorApp.instance, remaining)
            }
            1 -> {
                if (textViewHour != null) {
                    OrderCountdown.startOrderTimer(
                        GaltaNorApp.instance,
                        remaining, textViewHour, style
                    )
                }
            }
            2 -> {
                if (textViewHour != null) {
                    OrderCountdown.startDetailTimer(
                        GaltaNorApp.instance,
                        remaining, textViewHour, style
                    )
                }
                if (textViewMinute != null) {
                    OrderCountdown.startPaymentTimer(
                        GaltaNorApp.instance,
                        remaining, textViewMinute
                    )
                }
            }
            3 ->{
                if (textViewHour != null) {
                    OrderCountdown.startConfirmOrderTimer(
                        GaltaNorApp.instance,
                        remaining, textViewHour
                    )
                }
            }
        }
    }

    //时间戳转中文年月日
    fun formatChineseDate(timestamp: Long): String {
        // Uses the default locale and, as SimpleDateFormat does, the device's default time zone,
        // so the same timestamp can print a different day on another device.
        val dateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
        return dateFormat.format(Date(timestamp))
    }

    //时间戳转年月日
    fun formatDate(timestamp: Long, dateFormat: String?): String {
        // dateFormat must be a valid SimpleDateFormat pattern, since the constructor throws for a
        // null or malformed one. A new formatter per call means no formatter state is shared
        // between callers.
        val dateFormater = SimpleDateFormat(dateFormat, Locale.getDefault())
        return dateFormater.format(Date(timestamp))
    }
    /**
     * 千分位
     * @param num
     * @return
     */
    fun formatThousands(num: String?): String {
        // Reversing lets grouping count from the last digit. "1234567" reversed is "7654321", and
        // the regex puts a comma after each three digits that are followed by another digit,
        // giving "765,432,1". Reversing back gives "1,234,567", and three digits or fewer come
        // back unchanged.
        return StringBuffer().append(
            Pattern.compile("(\\d{3})(?=\\d)").matcher(
                StringBuffer().append(num).reverse().toString()
            ).replaceAll("$1,")
        ).reverse().toString()
    }
    /**
     * 日期字符串转时间戳，解析失败返回 0
     * @param dateString
     * @param dateFormat
     * @return
     */
    fun parseDateToMillis(dateString: String?, dateFormat: String?): Long {
        var time: Long = 0
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        try {
            val date = sdf.parse(dateString)
            // Epoch milliseconds of the parsed date, read in the default time zone; if parsing
            // fails this line is skipped and the initial 0 is returned.
            time = date.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return time
    }

    fun formatDecimal(decimal: String?): String? {
        // Null and empty input are returned as they are, without reaching formatThousands.
        if (decimal == null||decimal.isEmpty()){
            return decimal
        }
        // Matches only a whole number, optionally followed by a dot and nothing but zeros, such as
        // "12", "12." or "12.000"; "12.50" does not match and keeps its fraction.
        val regex = """^(\d+\.0*|\d+)$""".toRegex()
        val isMatch = regex.matches(decimal)
        var newdecimal= decimal
        // Example: "1234.00" loses ".00" and becomes "1,234". "1234.50" is passed on as is and
        // becomes "1,234.50", because the reversed grouping only puts commas inside the digit run
        // before the dot.
        if (isMatch) {
            // 使用正则表达式去掉小数点后所有的零
            newdecimal = decimal.replace("""\.0*$""".toRegex(), "")
        }
        // 添加千分位
        return formatThousands(newdecimal)
    }

    /**
     * Name of the SPUtils preferences file for the text cache; the list is stored there under the
     * key "TextInfo".
     */
    private var textInfoKey="TEXTINFO"
    fun saveTextInfo(result: List<TextListBean>?) {
        if (result == null) {
            return
        }
        // clear removes every entry in that file before the write, so it holds only the latest
        // list. A null result returns early and keeps the previous cache, while an empty list is
        // stored as "[]".
        SPUtils.getInstance(textInfoKey).clear()
        SPUtils.getInstance(textInfoKey).put("TextInfo", Gson().toJson(result))
    }

    /**
     * Preferences file for the banner cache, with the same clear-then-write rule as the text
     * cache.
     */
    private var bannerInfoKey="BANNERINFO"
    fun saveBannerInfo(result: List<BannerBean>?) {
        if (result == null) {
            return
        }
        SPUtils.getInstance(bannerInfoKey).clear()
        // Stored as one JSON array under "BannerInfo", which getBannerSourceByPosition and
        // getBannerSourceList parse again on every call.
        SPUtils.getInstance(bannerInfoKey).put("BannerInfo", Gson().toJson(result))
    }

    fun getBannerSourceByPosition(value: String?): BannerSourceBean? {
        // A cache that was never saved reads as null or empty, so lookups made before
        // saveBannerInfo return null without parsing.
        val lastSaveInfo = SPUtils.getInstance(bannerInfoKey).getString("BannerInfo")
        if (lastSaveInfo.isNullOrEmpty()) {
            return null
        }
        //实例化数组对象
        val categoryList = Gson().fromJson<Any>(
            lastSaveInfo,
            BannerBeanListType().type
        ) as List<BannerBean>

        // Takes only the first source of the matching position; an empty sourceList gives null.
        return categoryList.find { it.position == value }?.sourceList?.firstOrNull()
    }

    fun getBannerSourceList(value: String?): MutableList<BannerSourceBean>? {
        val lastSaveInfo = SPUtils.getInstance(bannerInfoKey).getString("BannerInfo")
        if (lastSaveInfo.isNullOrEmpty()) {
            return null
        }
        //实例化数组对象
        val categoryList = Gson().fromJson<Any>(
            lastSaveInfo,
            BannerSourceListType().type
        ) as List<BannerBean>

        // find takes the first BannerBean whose position equals value. The result is a new mutable
        // copy: null when no position matches or its sourceList is null, and empty when the
        // sourceList is empty.
        return categoryList.find { it.position == value }?.sourceList?.toMutableList()
    }

    fun getTextInfoByCode(value: String?): TextListBean? {
        val lastSaveInfo = SPUtils.getInstance(textInfoKey).getString("TextInfo")
        if (lastSaveInfo.isNullOrEmpty()) {
            return null
        }
        // The TypeToken gives Gson the element type at runtime, so items come back as TextListBean
        // objects rather than generic maps.
        val categoryList = Gson().fromJson<Any>(
            lastSaveInfo,
            TextListBeanListType().type
        ) as List<TextListBean>

        // Returns the first entry whose code equals value; a null value matches an entry whose
        // code is null.
        return categoryList.find { it.code == value }
    }

    /**
     * One timestamp for the whole object, so a click accepted on one screen blocks any other call
     * within the next second.
     */
    private var lastClickTime: Long = 0
    fun isClickAllowed(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Example: calls at 10,000 and 10,600 ms. The second is refused and lastClickTime stays
        // 10,000, so a call at 11,000 is allowed; refused calls never extend the window.
        if (currentTime - lastClickTime < 1000) { // 1秒内防止连点
            return false
        }
        lastClickTime = currentTime
        return true
    }

    /**
     * 检查是否有网络连接
     */
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when there is no default network, which counts as not
        // connected.
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * 检测是否安装微信
     */
    fun isWeChatInstalled(context: Context): Boolean {
        val packageManager = context.packageManager
        return try {
            // Only whether the package is present matters; a missing package throws
            // NameNotFoundException, which maps to false.
            packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun maskString(input: String?, start: Int, end: Int): String? {
        // Keeps start leading and end trailing characters: maskString("13812345678", 3, 4) gives
        // "138****5678". When the length is no more than start + end, as with "abcdefg" and 3, 4,
        // nothing would be masked, so the input comes back unchanged.
        if (input == null || input.length <= start + end) {
            return input
        }
        val maskedPart = "*".repeat(input.length - start - end)
        return input.substring(0, start) + maskedPart + input.substring(input.length - end)
    }


    // 获取车主证件类型名称
    fun getOwnerCardTypeName(ownerCardType: String?): String? {
        // Any other code, including null, falls through to null.
        when (ownerCardType) {
            "1" -> return "居民身份证"
            "2" -> return "外籍护照"
            "3" -> return "军官证"
            "4" -> return "港澳居民居住证"
            "5" -> return "台湾居民居住证"
            "6" -> return "统一社会信用代码"
        }
        return null
    }

    // 手机号码脱敏
    fun maskPhone(phone: String?): String? {
        // Masks the middle four digits of each eleven-digit run, so "13812345678" becomes
        // "138****5678". A string with no run of eleven digits comes back unchanged.
        return if (phone == null) null else phone.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
    }

    // 校验是否为字母数字字符串
    fun isAlphanumeric(text: String): Boolean {
        // The + makes an empty string fail.
        val regex = "^[a-zA-Z0-9]+$".toRegex()
        return regex.matches(text)
    }

    // 校验是否为合法的姓名（汉字/英文/・/短横线）
    fun isChineseName(text: String): Boolean {
        val regex = "^[\\u4e00-\\u9fa5a-zA-Z\u30fb-]+$".toRegex()
        return regex.matches(text)
    }

    // 校验手机号是否合法
    fun isPhoneNumber(text: String): Boolean {
        // Needs exactly eleven digits starting with 1; separators or a country prefix make it
        // fail.
        val regex = "^1\\d{10}$".toRegex()
        return regex.matches(text)
    }


    /**
     * Used when the time is already known. The worker thread only hands the binding to
     * postBindOnMain, so views change on the main looper.
     */
    fun scheduleBannerCountdown(context: Context, timeStamp: Long, tvSurplusTime: TextView?, tvCarInfo: TextView?, tvPay: TextView?, networkTime: Long) {
        val handler = Handler(Looper.getMainLooper())
        Thread { postBindOnMain(handler, context, networkTime, timeStamp, tvSurplusTime, tvCarInfo, tvPay) }.start()
    }

    fun scheduleBindCountdown(context: Context, timeStamp: Long, tvSurplusTime: TextView?, tvCarInfo: TextView?, tvPay: TextView?) {
        // 从网络获取当前时间，然后在非主线程中执行业务并回到主线程更新数据
        val networkTimeFetcher = NetworkTimeFetcher()
        // The fetched time is passed on unchanged as networkTime, which bindCountdownViews
        // compares with timeStamp.
        networkTimeFetcher.fetchNetworkTime { networkTime -> scheduleBannerCountdown(context, timeStamp, tvSurplusTime, tvCarInfo, tvPay, networkTime) }
    }

    fun postBindOnMain(handler: Handler, context: Context, networkTime: Long, timeStamp: Long, tvSurplusTime: TextView?, tvCarInfo: TextView?, tvPay: TextView?) {
        // The binding runs on whichever looper owns handler; the callers here pass a main-looper
        // Handler.
        handler.post { bindCountdownOnMain(context, networkTime, timeStamp, tvSurplusTime, tvCarInfo, tvPay) }
    }

    private fun bindCountdownOnMain(context: Context, networkTime: Long, timeStamp: Long, tvSurplusTime: TextView?, tvCarInfo: TextView?, tvPay: TextView?) {
        bindCountdownViews(context, networkTime, timeStamp, tvSurplusTime, tvCarInfo, tvPay)
    }

    fun bindCountdownViews(context: Context, networkTime: Long, timeStamp: Long, tvSurplusTime: TextView?, tvCarInfo: TextView?, tvPay: TextView?) {
        // A timeStamp after networkTime takes the first branch, which highlights the date. An
        // equal or earlier one takes the second branch.
        if (timeStamp - networkTime > 0) {
            val text = formatDate(timeStamp, "yyyy.MM.dd")
            val app = context.getString(R.string.will_in_open, text)
            val builder = SpannableStringBuilder(app)
            // The span covers only the formatted date, found by searching the final resource text
            // for it; -50132 is passed as a packed color int.
            val index = app.indexOf(text, startIndex = 0, ignoreCase = false)
            builder.setSpan(ForegroundColorSpan(-50132), index, index + text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tvSurplusTime?.text = builder
            tvCarInfo?.text = context.getString(R.string.customized_options)
            tvPay?.text = context.getString(R.string.order_waiting_opened)
            // Each branch sets the text, color and background of tvPay, so a view switching
            // between the two states is fully reset.
            tvPay?.setTextColor(context.getColor(R.color.white2))
            tvPay?.setBackgroundResource(R.drawable.shape_grey_radius_2)
        } else {
            tvSurplusTime?.text = context.getString(R.string.enable_optional_selection)
            tvCarInfo?.text = context.getString(R.string.configuration_not_selected)
            tvPay?.text = context.getString(R.string.zhuan_dading)
            tvPay?.setTextColor(context.getColor(R.color.white))
            tvPay?.setBackgroundResource(R.drawable.shape_blue_radius_2)
        }
    }
}
