package com.example.obs.player.component.data.dto

/**
 * A racing game's bet groups and their bet types.
 */
class PlayerGameBeiJingSaiCheDto {
    /**
     * Only a bet type's selection flag is kept here; it is false until chosen.
     */
    class BetTypeGroupDTOList {
        class BetTypes(var isSelected: Boolean = false)
    }
}
