/*
 * Holds the full generic type ArrayList<MultipleBetItem> so that it is still available at runtime.
 */
package com.example.obs.player.component.player.live

import com.drake.net.reflect.TypeToken
import com.example.obs.player.model.game.MultipleBetItem

class MultipleBetListTypeToken : TypeToken<ArrayList<MultipleBetItem>>()
