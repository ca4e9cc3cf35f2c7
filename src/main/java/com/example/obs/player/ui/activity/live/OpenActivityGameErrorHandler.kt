package com.example.obs.player.ui.activity.live

import com.drake.net.scope.AndroidScope
import com.example.obs.player.component.net.ResponseThrowable
import com.example.obs.player.model.showToast
import com.example.obs.player.utils.languageString
import com.nmmedit.protect.NativeUtil

/**
 * A single shared instance serves every call, so it holds no per-call state.
 */
internal object OpenActivityGameErrorHandler : (AndroidScope, Throwable) -> Unit {

    init { NativeUtil.classes2Init0(38) }

  /**
   * The activity's game can't be opened (the activity has ended, say): the server's reason is told,
   * else a plain failure.
   */
  override fun invoke(scope: AndroidScope, error: Throwable) {
      ((error.cause as? ResponseThrowable)?.localizedValue ?: languageString("live.activity.game.failed")).showToast()
  }

}
