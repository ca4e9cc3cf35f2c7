package com.example.obs.player.model.event;

import kotlin.Metadata;

@Metadata(d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002¨\u0006\u0003"}, d2 = {"Lcom/example/obs/player/model/event/HideSoftInputEvent;", "", "()V", "app_y561Release"}, k = 1, mv = {1, 8, 0}, xi = 48)
public final class HideSoftInputEvent {
}
