/*
 * Holds every view of the layout_live_room layout as a public final field, typed to that view's
 * own class, together with a LiveRoomViewModel that a subclass receives through setViewModel. The
 * constructor takes the views from a subclass in one long fixed order and passes the
 * observable-field count to the base class. Callers get a binding in one of three ways: inflate
 * with a parent, inflate with no parent, or bind on a view that already exists. All three use the
 * default component and this layout's resource id.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;
import com.example.obs.player.vm.LiveRoomViewModel;

/**
 * Binding for the layout_live_room layout: the live room's player, anchor bar, chat and buttons, bound to the room's view model.
 */
public abstract class LayoutLiveRoomBinding extends ViewDataBinding {
  /**
   * Each field carries the view's concrete class, such as SVGAImageView here or RecyclerView for
   * danmuRecycler, so callers use it without casting; each is set once in the constructor.
   */
  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView animateBroadcast;

  @NonNull
  public final com.example.obs.player.ui.widget.custom.SpinBannerView animateSpinBanner;

  @NonNull
  public final android.widget.TextView btnChangeRoom;

  @NonNull
  public final android.widget.TextView btnFollow;

  @NonNull
  public final android.widget.TextView btnSend;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView danmuRecycler;

  @NonNull
  public final android.widget.EditText etChat;

  @NonNull
  public final android.widget.ImageView imgCover;

  @NonNull
  public final android.widget.ImageView ivAnchorAvatar;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivLandscape;

  @NonNull
  public final android.widget.ImageView ivNotice;

  @NonNull
  public final android.widget.ImageView ivShare;

  @NonNull
  public final android.widget.LinearLayout llInput;

  /**
   * Typed as player.LivePlayerView, a class in the player package rather than under
   * com.example.obs.player.
   */
  @NonNull
  public final player.LivePlayerView playerView;

  @NonNull
  public final com.example.obs.player.ui.widget.custom.ToyQueueView toyQueueView;

  @NonNull
  public final android.widget.TextView tvAnchorName;

  @NonNull
  public final android.widget.TextView tvLoadTimeout;

  @NonNull
  public final android.widget.TextView tvRoomTitle;

  @NonNull
  public final android.widget.TextView tvSay;

  @NonNull
  public final android.widget.TextView tvUnread;

  @NonNull
  public final android.widget.ImageView ivGift;

  @NonNull
  public final android.widget.ImageView ivToy;
  public final android.widget.LinearLayout llActivities;

  @NonNull
  public final android.widget.TextView tvHoverGame;

  @NonNull
  public final android.widget.FrameLayout flRedPacket;

  @NonNull
  public final android.widget.ImageView ivRedPacketClose;

  @NonNull
  public final android.widget.TextView tvRedPacketTitle;

  @NonNull
  public final android.widget.TextView btnRedPacketOpen;

  @NonNull
  public final android.widget.TextView tvRedPacketAmount;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaRedPacket;
  public final android.widget.LinearLayout clUpgradeVip;

  @NonNull
  public final android.widget.TextView tvQualityTips;

  @NonNull
  public final android.widget.TextView tvContinueWatching;

  @NonNull
  public final com.example.obs.player.ui.widget.custom.MyRewardView enterMyWin;
  public final android.widget.ImageView ivGame;

  @NonNull
  public final android.widget.TextView tvSelectGame;

  @NonNull
  public final com.example.obs.player.ui.widget.GameTrendWebView webTrend;
  public final android.widget.LinearLayout llLianmai;

  @NonNull
  public final android.widget.TextView tvLianmaiApply;

  @NonNull
  public final android.widget.TextView tvPkAnchor;

  @NonNull
  public final android.widget.TextView tvPkVoice;

  @NonNull
  public final android.widget.TextView tvRanking;

  @NonNull
  public final android.widget.TextView tvLuckySpin;

  @NonNull
  public final android.widget.TextView tvPromotion;

  @NonNull
  public final android.widget.TextView tvHisSelect;

  /**
   * Null until assigned, since only a subclass sets it; getViewModel returns it as it is.
   */
  @Bindable
  protected LiveRoomViewModel mViewModel;

  /**
   * The parameter list fixes which view each field gets. Long runs share a type, such as the
   * TextViews and ImageViews, so a swapped pair compiles yet wires fields to the wrong views.
   */
  protected LayoutLiveRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, com.opensource.svgaplayer.SVGAImageView animateBroadcast, com.example.obs.player.ui.widget.custom.SpinBannerView animateSpinBanner, android.widget.TextView btnChangeRoom, android.widget.TextView btnFollow, android.widget.TextView btnSend, androidx.recyclerview.widget.RecyclerView danmuRecycler, android.widget.EditText etChat, android.widget.ImageView imgCover, android.widget.ImageView ivAnchorAvatar, android.widget.ImageView ivBack, android.widget.ImageView ivClose, android.widget.ImageView ivLandscape, android.widget.ImageView ivNotice, android.widget.ImageView ivShare, android.widget.LinearLayout llInput, player.LivePlayerView playerView, com.example.obs.player.ui.widget.custom.ToyQueueView toyQueueView, android.widget.TextView tvAnchorName, android.widget.TextView tvLoadTimeout, android.widget.TextView tvRoomTitle, android.widget.TextView tvSay, android.widget.TextView tvUnread, android.widget.ImageView ivGift, android.widget.ImageView ivToy, android.widget.LinearLayout llActivities, android.widget.TextView tvHoverGame, android.widget.FrameLayout flRedPacket, android.widget.ImageView ivRedPacketClose, android.widget.TextView tvRedPacketTitle, android.widget.TextView btnRedPacketOpen, android.widget.TextView tvRedPacketAmount, com.opensource.svgaplayer.SVGAImageView svgaRedPacket, android.widget.LinearLayout clUpgradeVip, android.widget.TextView tvQualityTips, android.widget.TextView tvContinueWatching, com.example.obs.player.ui.widget.custom.MyRewardView enterMyWin, android.widget.ImageView ivGame, android.widget.TextView tvSelectGame, com.example.obs.player.ui.widget.GameTrendWebView webTrend, android.widget.LinearLayout llLianmai, android.widget.TextView tvLianmaiApply, android.widget.TextView tvPkAnchor, android.widget.TextView tvPkVoice, android.widget.TextView tvRanking, android.widget.TextView tvLuckySpin, android.widget.TextView tvPromotion, android.widget.TextView tvHisSelect) {
    // _localFieldCount is the number of observable fields the subclass watches, and the base class
    // sizes its listener slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.animateBroadcast = animateBroadcast;
    this.animateSpinBanner = animateSpinBanner;
    this.btnChangeRoom = btnChangeRoom;
    this.btnFollow = btnFollow;
    this.btnSend = btnSend;
    this.danmuRecycler = danmuRecycler;
    this.etChat = etChat;
    this.imgCover = imgCover;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivLandscape = ivLandscape;
    this.ivNotice = ivNotice;
    this.ivShare = ivShare;
    this.llInput = llInput;
    this.playerView = playerView;
    this.toyQueueView = toyQueueView;
    this.tvAnchorName = tvAnchorName;
    this.tvLoadTimeout = tvLoadTimeout;
    this.tvRoomTitle = tvRoomTitle;
    this.tvSay = tvSay;
    this.tvUnread = tvUnread;
    this.ivGift = ivGift;
    this.ivToy = ivToy;
    this.llActivities = llActivities;
    this.tvHoverGame = tvHoverGame;
    this.flRedPacket = flRedPacket;
    this.ivRedPacketClose = ivRedPacketClose;
    this.tvRedPacketTitle = tvRedPacketTitle;
    this.btnRedPacketOpen = btnRedPacketOpen;
    this.tvRedPacketAmount = tvRedPacketAmount;
    this.svgaRedPacket = svgaRedPacket;
    this.clUpgradeVip = clUpgradeVip;
    this.tvQualityTips = tvQualityTips;
    this.tvContinueWatching = tvContinueWatching;
    this.enterMyWin = enterMyWin;
    this.ivGame = ivGame;
    this.tvSelectGame = tvSelectGame;
    this.webTrend = webTrend;
    this.llLianmai = llLianmai;
    this.tvLianmaiApply = tvLianmaiApply;
    this.tvPkAnchor = tvPkAnchor;
    this.tvPkVoice = tvPkVoice;
    this.tvRanking = tvRanking;
    this.tvLuckySpin = tvLuckySpin;
    this.tvPromotion = tvPromotion;
    this.tvHisSelect = tvHisSelect;
  }

  /**
   * Abstract, so how a new view model reaches the views is left to the concrete binding.
   */
  public abstract void setViewModel(@Nullable LiveRoomViewModel viewModel);

  @Nullable
  public LiveRoomViewModel getViewModel() {
    // Returns the stored model with no check, so callers must handle null before a model is set.
    return mViewModel;
  }

  @NonNull
  public static LayoutLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view is returned unattached and root only lends layout params;
    // with true and a non-null root it is added to root.
    return ViewDataBinding.<LayoutLiveRoomBinding>inflateInternal(inflater, R.layout.layout_live_room, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveRoomBinding bind(@NonNull View view) {
    // The view must be the root of layout_live_room; the result of the base bind is cast to this
    // type.
    return (LayoutLiveRoomBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_live_room);
  }
}
