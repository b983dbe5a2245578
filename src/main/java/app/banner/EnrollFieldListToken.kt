/*
 * Gson type token that captures List<PostEnrollField> so buildEnrollModel can parse enrollment
 * field JSON.
 */
package app.banner

import com.meizu.myplusbase.net.bean.PostEnrollField
import com.google.gson.reflect.TypeToken

class EnrollFieldListToken : TypeToken<List<PostEnrollField>>()
