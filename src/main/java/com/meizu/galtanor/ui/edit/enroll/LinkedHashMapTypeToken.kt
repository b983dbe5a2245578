/*
 * Gives Gson the generic LinkedHashMap<String, String> type, so parsed JSON keeps its key order.
 */
package com.meizu.galtanor.ui.edit.enroll

import com.google.gson.reflect.TypeToken

class LinkedHashMapTypeToken : TypeToken<LinkedHashMap<String, String>>()
