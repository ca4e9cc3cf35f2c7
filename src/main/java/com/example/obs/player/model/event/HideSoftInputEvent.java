/*
 * An empty final class with no fields or methods; its instances carry nothing but their type.
 */
package com.example.obs.player.model.event;

public final class HideSoftInputEvent {
}
