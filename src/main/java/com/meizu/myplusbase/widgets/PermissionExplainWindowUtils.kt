/*
 * Builds a list of titled permission explanations for the permissions an activity is requesting,
 * and shows it in a popup pinned to the top of that activity's window. showExplainWindow drives
 * the flow. buildExplainList resolves each permission to a group, drops repeated groups, and picks
 * a label and a description for each one. The result feeds a quick adapter inside a PopupWindow
 * that is reused between calls. The popup and adapter live on the one shared instance from
 * getInstance, so later calls and dismissWindow act on the window made by the last
 * showExplainWindow.
 */
package com.meizu.myplusbase.widgets

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R.string as AppStrings
import com.cyderix.dreamcar.R.layout as LayoutIds
import resources.StyleIds
import com.cyderix.dreamcar.R.id as ViewIds
import permissiongroup.PermissionGroupMaps
import permission.PermissionLabelStrings
import ui.smoothpath.DimensionUtils

/**
 * activity显示权限使用说明
 */
class PermissionExplainWindowUtils {
    companion object {
        /**
         * Created lazily on the first getInstance call and never reset here, so popupWindow and
         * listAdapter carry over from one call to the next.
         */
        private var instance: PermissionExplainWindowUtils? = null

        @JvmStatic
        fun getInstance(): PermissionExplainWindowUtils {
            if (instance == null) {
                instance = PermissionExplainWindowUtils()
            }
            return instance!!
        }
    }

    /**
     * Stays null until the first non-empty show. It is rebuilt whenever showExplainWindow is
     * called from an activity other than the one that owns its content view.
     */
    private var popupWindow: PopupWindow? = null
    private var listAdapter: ExlplainListAdpater? = null

    /**
     * These let getPermissionDescription match single permission names as well as group names,
     * since the lookup key falls back to the permission itself when it has no group.
     */
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    private val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Picks the permission-to-group table for the running API level. Levels 29, 30, 31 and 33 get
     * their own table; any other level that reaches here, such as 32 or anything above 33, falls
     * back to the API 33 table. It is only called on API 29 and up.
     */
    private fun getPermissionGroupMap(): Map<String, String> {
        if (Build.VERSION.SDK_INT == 31) {
            return PermissionGroupMaps.groupsApi31()
        } else if (Build.VERSION.SDK_INT == 30) {
            return PermissionGroupMaps.groupsApi30()
        } else if (Build.VERSION.SDK_INT == 29) {
            return PermissionGroupMaps.groupsApi29()
        } else if (Build.VERSION.SDK_INT == 33) {
            return PermissionGroupMaps.groupsApi33()
        }
        return PermissionGroupMaps.groupsApi33()
    }

    /**
     * Accepts either a group name or a single permission name, because buildExplainList passes the
     * permission itself when there is no group. It returns null for anything unmatched, and the
     * caller then adds no entry.
     */
    private fun getPermissionDescription(context: Context, group: String): String? {
        return when {
            group == Manifest.permission_group.READ_MEDIA_VISUAL -> {
                context.getString(AppStrings.k)
            }

            group == Manifest.permission_group.STORAGE || group in storagePermissions -> {
                context.getString(AppStrings.n)
            }

            group == Manifest.permission_group.LOCATION || group in locationPermissions -> {
                context.getString(AppStrings.i)
            }

            group == Manifest.permission_group.CAMERA || group == Manifest.permission.CAMERA -> {
                context.getString(AppStrings.f)
            }

            group == Manifest.permission.REQUEST_INSTALL_PACKAGES -> {
                context.getString(AppStrings.h)
            }

            group == Manifest.permission.RECORD_AUDIO -> {
                context.getString(AppStrings.m)
            }

            group == Manifest.permission_group.MICROPHONE -> {
                context.getString(AppStrings.l)
            }

            group == Manifest.permission.GET_ACCOUNTS -> {
                context.getString(AppStrings.g)
            }

            group == Manifest.permission.READ_CALENDAR || group == Manifest.permission.WRITE_CALENDAR -> {
                context.getString(AppStrings.e)
            }

            group == Manifest.permission_group.READ_MEDIA_AURAL -> {
                context.getString(AppStrings.j)
            }

            else -> null
        }
    }

    /**
     * Walks the permissions in order and emits at most one entry per key, so duplicates within one
     * request collapse. Example: if both location permissions map to the same group, the first
     * adds an entry and records that group in groupSet. The second then fails the check below and
     * is skipped.
     */
    private fun buildExplainList(context: Context, permissions: Array<String>): ArrayList<PermissionExplainBean> {
        val groupSet = HashSet<String>()
        val result = arrayListOf<PermissionExplainBean>()
        permissions.forEach {
            var group: String? = null
            // Below API 29 the group comes from the platform's PermissionInfo, and an unknown name
            // is printed and leaves group null. From API 29 the bundled table is used instead.
            if (Build.VERSION.SDK_INT < 29) {
                try {
                    group = context.packageManager.getPermissionInfo(it, 0).group
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            } else {
                val permissionGroupMap = getPermissionGroupMap()
                group = permissionGroupMap[it]
            }

            // A permission passes if it is special and not yet seen by its own name, or if it has
            // a group not yet seen. A permission with no group that isn't special is skipped.
            if ((PermissionGroupMaps.specialPermissions().contains(it) && !groupSet.contains(it)) || (group != null && !groupSet.contains(group))) {
                // Permissions with a dedicated label take a fixed resource string. Every other
                // permission takes the platform label of its group.
                val groupName = when {
                    it == Manifest.permission.GET_ACCOUNTS -> {
                        // 账号权限按权限本身说明和去重，不使用其所在分组
                        group = null
                        "应用账号"
                    }

                    it == Manifest.permission.ACCESS_BACKGROUND_LOCATION -> {
                        context.getString(PermissionLabelStrings.a)
                    }

                    it == Manifest.permission.SYSTEM_ALERT_WINDOW -> {
                        context.getString(PermissionLabelStrings.f)
                    }
                    it == Manifest.permission.WRITE_SETTINGS -> {
                        context.getString(PermissionLabelStrings.g)
                    }
                    it == Manifest.permission.MANAGE_EXTERNAL_STORAGE -> {
                        context.getString(PermissionLabelStrings.c)
                    }
                    it == Manifest.permission.REQUEST_INSTALL_PACKAGES -> {
                        context.getString(PermissionLabelStrings.e)
                    }
                    // On API 33 and up this case doesn't match, so POST_NOTIFICATIONS goes on to
                    // the group-label branch below.
                    it == Manifest.permission.POST_NOTIFICATIONS && Build.VERSION.SDK_INT < 33 -> {
                        context.getString(PermissionLabelStrings.d)
                    }
                    it == Manifest.permission.BODY_SENSORS_BACKGROUND -> {
                        context.getString(PermissionLabelStrings.b)
                    }
                    else -> {
                        val packageManager = context.packageManager
                        val groupInfo: PermissionGroupInfo =
                            packageManager.getPermissionGroupInfo(group!!, 0)
                        context.getString(groupInfo.labelRes)
                    }
                }

                // From here on, group is the dedupe key: the resolved group, or the permission
                // name when there is none. GET_ACCOUNTS always uses its own name, since its branch
                // cleared group.
                group = group ?: it
                val description = getPermissionDescription(context, group!!)
                // An entry with an empty label or no description is left out, but its key is still
                // recorded below, so that group is not tried again in this call.
                if (groupName.isNotEmpty() && description != null && description.isNotEmpty()) {
                    result.add(
                        PermissionExplainBean(
                            groupName + "权限使用说明",
                            description
                        )
                    )
                }
                groupSet.add(group ?: it)
            }
        }

        return result
    }

    /**
     * Hides the popup but keeps it and the adapter, so a later show from the same activity reuses
     * them.
     */
    fun dismissWindow() {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
    }

    /**
     * Returns without touching any popup already on screen when no permission yields an entry.
     */
    fun showExplainWindow(activity: Activity, permissions: Array<String>) {
        val explainList = buildExplainList(activity, permissions)
        if (explainList.isEmpty()) {
            return
        }
        // The popup and adapter are built once per activity and reused while the activity stays
        // the same, so only the list data changes between calls from that activity.
        if (popupWindow == null || popupWindow?.contentView?.context !== activity) {
            // The old popup is dismissed only while its activity is still alive. A popup left from
            // a destroyed activity is replaced without a dismiss call.
            if ((popupWindow?.contentView?.context as? Activity)?.isDestroyed == false) {
                dismissWindow()
            }
            popupWindow = PopupWindow()
            val inflater =
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val root = LinearLayout(activity)
            // Because a root is passed, inflate attaches the layout to that LinearLayout and
            // returns the LinearLayout, which becomes the content view.
            val view = inflater.inflate(LayoutIds.a, root)
            popupWindow?.contentView = view
            // The popup spans the full window width and takes the height its list needs.
            popupWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT
            popupWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow?.animationStyle = StyleIds.b

            val recyclerView = view.findViewById<RecyclerView>(ViewIds.e)

            listAdapter = ExlplainListAdpater()
            recyclerView.adapter = listAdapter
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(CustomItemDecoration())
            }
        }
        // Runs on every non-empty call, whether the popup was just built or reused.
        listAdapter?.p0(explainList)
        // Shows the popup only if it isn't already visible, so a repeated call leaves a visible
        // popup where it is at the top of the decor view.
        if (popupWindow?.isShowing != true) {
            popupWindow?.showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
        }
    }

    /**
     * Adds 12dp below every row except the last. Example: with 3 items, positions 0 and 1 get the
     * gap and position 2 gets 0.
     */
    inner class CustomItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val itemPosition = parent.getChildAdapterPosition(view)
            val totalCount = parent.adapter?.itemCount ?: 0

            if (itemPosition < totalCount - 1) {
                outRect.bottom = DimensionUtils.dpToPx(view.context, 12.0).toInt()
            } else {
                // 如果是最后一个item，则不添加底部边距
                outRect.bottom = 0
            }
        }
    }

    /**
     * name holds the full title, which is the label plus the fixed suffix added in
     * buildExplainList.
     */
    data class PermissionExplainBean(val name: String, val description: String)
    inner class ExlplainListAdpater :
        BaseQuickAdapter<PermissionExplainBean, BaseViewHolder>(LayoutIds.b) {
        /**
         * Writes the title and the description into the row's two text views.
         */
        override fun convert(holder: BaseViewHolder, item: PermissionExplainBean) {
            holder.setText(ViewIds.n, item.name)
            holder.setText(ViewIds.j, item.description)
        }

    }
}
