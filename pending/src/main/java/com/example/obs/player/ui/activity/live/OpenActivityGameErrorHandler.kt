package com.example.obs.player.ui.activity.live

import com.drake.net.scope.AndroidScope
import com.nmmedit.protect.NativeUtil

/**
 * A single shared instance serves every call, so it holds no per-call state.
 */
internal object OpenActivityGameErrorHandler : (AndroidScope, Throwable) -> Unit {

    init { NativeUtil.classes2Init0(38) }

  /**
   * Receives the failing scope and its throwable; the body is native.
   */
  external  override fun invoke(p1: AndroidScope, p2: Throwable)

}
