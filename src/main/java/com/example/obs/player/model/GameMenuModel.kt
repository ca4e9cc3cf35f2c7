package com.example.obs.player.model

/**
 * A game menu entry.
 */
class GameMenuModel

/**
 * What a game list can show as a title.
 */
interface GameTitleType
