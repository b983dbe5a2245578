/*
 * Shows whether the app holds each listed runtime permission, and opens the system permission
 * settings when any row is tapped. On every resume, refreshPermissions rebuilds the list. Each
 * entry is checked by getPermissionState, which turns the grant result into an allowed or
 * not-allowed string, and is then built by PermissionItem.create. The adapter gets this same list
 * object once through setNewInstance. After that it is only told to redraw, so grants changed in
 * system settings show up when the user returns.
 */
package com.meizu.galtanor.ui.setting.permission

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.myplus.databinding.GaltanorActivityAppPermissionSettingBinding
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R
import permissions.PermissionItem
import app.util2.PermissionNavigator

@Route(path = "/setting/permission")
class AppPermissionSettingActivity :
    BaseUiComponentBindingActivity<GaltanorActivityAppPermissionSettingBinding>() {

    private val adapter: AppPermissionAdapter = AppPermissionAdapter()
    /**
     * This list is never replaced, only cleared and refilled in place by refreshPermissions. It is
     * the same object handed to the adapter on the first resume.
     */
    private val permissions: MutableList<PermissionItem> = ArrayList()

    override fun createBinding(inflater: LayoutInflater): GaltanorActivityAppPermissionSettingBinding =
        GaltanorActivityAppPermissionSettingBinding.inflate(inflater)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireBinding().permissionRecyclerview.adapter = adapter
        // Every row opens the same settings page; the clicked position is ignored.
        adapter.setOnItemClickListener { _, _, _ ->
            PermissionNavigator.openPermissionSettings(this@AppPermissionSettingActivity)
        }

        requireBinding().titleBar.setIconClickCallback {
            finish()
        }
    }

    /**
     * Refreshing here rather than in onCreate picks up changes made while the user was away in
     * system settings. On the first pass the adapter is empty, so it receives the list. On later
     * passes the refilled list is redrawn.
     */
    override fun onResume() {
        super.onResume()
        refreshPermissions()
        if (adapter.data.isEmpty()) {
            adapter.setNewInstance(permissions)
        }else {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * A null item is dropped, so the list holds only items that were actually built.
     */
    private fun addPermission(data: PermissionItem?) {
        if (data != null) permissions.add(data)
    }

    /**
     * Returns the allowed_tips or not_allowed_tips string, or null when there is no application
     * context. For example, if CAMERA is granted, the call gives the allowed_tips text.
     */
    private fun getPermissionState(permission: String): String? {
        if (applicationContext == null) {
            return null
        }
        // The storage group is judged by the individual permissions it stands for
        if (permission == "android.permission-group.STORAGE") {
            // From API 33, storage counts as allowed when either READ_MEDIA_IMAGES or
            // READ_MEDIA_VIDEO is granted, because "not allowed" needs both to be denied (&&). For
            // example, images granted and video denied gives allowed.
            return if (Build.VERSION.SDK_INT >= 33) {
                if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        "android.permission.READ_MEDIA_IMAGES"
                    ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        applicationContext,
                        "android.permission.READ_MEDIA_VIDEO"
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    getString(R.string.not_allowed_tips)
                } else getString(R.string.allowed_tips)
            } else {
                // Below API 33 the rule is stricter. WRITE_EXTERNAL_STORAGE and
                // READ_EXTERNAL_STORAGE must both be granted, since one denial (||) already gives
                // not allowed.
                if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        applicationContext,
                        "android.permission.READ_EXTERNAL_STORAGE"
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    getString(R.string.not_allowed_tips)
                } else getString(R.string.allowed_tips)
            }
        }
        // Any other name is checked directly as a single permission.
        return getString(
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) R.string.not_allowed_tips else R.string.allowed_tips
        )
    }

    /**
     * Rebuilds rows in display order: notification, camera, storage, location, microphone,
     * calendar, app list. When every create returns an item, API 29 shows five rows, API 30 to 32
     * show six, and API 33 and up show seven.
     */
    private fun refreshPermissions() {
        permissions.clear()
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so its row exists only
        // there.
        if (Build.VERSION.SDK_INT >= 33) {
            addPermission(
                PermissionItem.create(
                    resources,
                    R.array.permission_notification,
                    getPermissionState("android.permission.POST_NOTIFICATIONS")
                )
            )
        }
        addPermission(
            PermissionItem.create(
                resources,
                R.array.permission_camera,
                getPermissionState("android.permission.CAMERA")
            )
        )
        addPermission(
            PermissionItem.create(
                resources,
                R.array.permission_storage_array,
                getPermissionState("android.permission-group.STORAGE")
            )
        )
        // Location is judged by ACCESS_COARSE_LOCATION alone; fine location is not checked.
        addPermission(
            PermissionItem.create(
                resources,
                R.array.permission_location,
                getPermissionState("android.permission.ACCESS_COARSE_LOCATION")
            )
        )
        addPermission(
            PermissionItem.create(
                resources,
                R.array.permission_microphone,
                getPermissionState("android.permission.RECORD_AUDIO")
            )
        )
        addPermission(
            PermissionItem.create(
                resources,
                R.array.permission_calendar,
                getPermissionState("android.permission.READ_CALENDAR")
            )
        )
        // QUERY_ALL_PACKAGES was added in API 30, so the app-list row is added only from that
        // level.
        if (Build.VERSION.SDK_INT >= 30) {
            addPermission(
                PermissionItem.create(
                    resources,
                    R.array.permission_applist,
                    getPermissionState("android.permission.QUERY_ALL_PACKAGES")
                )
            )
        }
    }

}
