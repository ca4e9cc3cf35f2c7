/*
 * A final class with no members; only its type exists to be referenced.
 */
package com.example.obs.player.ui.dialog;

public final class EmptyDialogMarker {
}
