package app.banner

import com.meizu.myplusbase.net.bean.TextListBean
import com.google.gson.reflect.TypeToken as a_2

/**
 * Type token used to restore the saved text list from JSON.
 */
class TextListBeanListType: a_2<List<TextListBean?>?>()
