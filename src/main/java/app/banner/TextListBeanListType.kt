/*
 * Gson TypeToken for List<TextListBean?>, so cached text JSON deserializes into typed items.
 */
package app.banner

import com.meizu.myplusbase.net.bean.TextListBean
import com.google.gson.reflect.TypeToken

class TextListBeanListType: TypeToken<List<TextListBean?>?>()
