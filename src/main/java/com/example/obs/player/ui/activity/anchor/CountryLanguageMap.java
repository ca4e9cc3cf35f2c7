package com.example.obs.player.ui.activity.anchor;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

@Metadata(
   d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010$\n\u0002\u0010\u000e\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002R\u001d\u0010\u0003\u001a\u000e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u00050\u0004¢\u0006\b\n\u0000\u001a\u0004\b\u0006\u0010\u0007¨\u0006\b"},
   d2 = {"Lcom/example/obs/player/ui/activity/anchor/CountryLanguageMap;", "", "()V", "map", "", "", "getMap", "()Ljava/util/Map;", "app_y561Release"},
   k = 1,
   mv = {1, 8, 0},
   xi = 48
)
public final class CountryLanguageMap {
   @NotNull
   public static final CountryLanguageMap INSTANCE = new CountryLanguageMap();
   @NotNull
   private static final Map<String, String> map = MapsKt.mapOf(new Pair[]{
      TuplesKt.to("US", "en"), 
      TuplesKt.to("GB", "en"), 
      TuplesKt.to("CA", "en"), 
      TuplesKt.to("AU", "en"), 
      TuplesKt.to("NZ", "en"), 
      TuplesKt.to("IE", "en"), 
      TuplesKt.to("IN", "hi"), 
      TuplesKt.to("CN", "zh"), 
      TuplesKt.to("TW", "zh"), 
      TuplesKt.to("HK", "zh"), 
      TuplesKt.to("JP", "ja"), 
      TuplesKt.to("KR", "ko"), 
      TuplesKt.to("DE", "de"), 
      TuplesKt.to("FR", "fr"), 
      TuplesKt.to("ES", "es"), 
      TuplesKt.to("PT", "pt"), 
      TuplesKt.to("BR", "pt"), 
      TuplesKt.to("RU", "ru"), 
      TuplesKt.to("SA", "ar"), 
      TuplesKt.to("AE", "ar"), 
      TuplesKt.to("EG", "ar"), 
      TuplesKt.to("MX", "es"), 
      TuplesKt.to("AR", "es"), 
      TuplesKt.to("CL", "es"), 
      TuplesKt.to("CO", "es"), 
      TuplesKt.to("NG", "en"), 
      TuplesKt.to("KE", "en"), 
      TuplesKt.to("ZA", "en"), 
      TuplesKt.to("SN", "fr"), 
      TuplesKt.to("CI", "fr"), 
      TuplesKt.to("EG", "ar"), 
      TuplesKt.to("TR", "tr"), 
      TuplesKt.to("IR", "fa"), 
      TuplesKt.to("VN", "vi"), 
      TuplesKt.to("TH", "th"), 
      TuplesKt.to("ID", "id"), 
      TuplesKt.to("MY", "ms"), 
      TuplesKt.to("PH", "en"), 
      TuplesKt.to("SG", "en"), 
      TuplesKt.to("KN", "en"), 
      TuplesKt.to("AG", "en"), 
      TuplesKt.to("BS", "en"), 
      TuplesKt.to("BB", "en"), 
      TuplesKt.to("BH", "ar"), 
      TuplesKt.to("OM", "ar"), 
      TuplesKt.to("QA", "ar")});

   private CountryLanguageMap() {
   }

   @NotNull
   public final Map<String, String> getMap() {
      return map;
   }
}
