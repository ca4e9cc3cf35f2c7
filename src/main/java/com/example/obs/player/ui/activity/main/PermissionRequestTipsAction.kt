/*
 * A callback object whose invocation does nothing.
 */
package com.example.obs.player.ui.activity.main

/**
 * 权限请求提示 - 空操作回调
 */
internal object PermissionRequestTipsAction : () -> Unit {

    override fun invoke() {}
}
