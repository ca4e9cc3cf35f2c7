/*
 * Abstract binding for a photo-album item layout, exposing its image view and the LinearLayout
 * around it; the layout declares no variables. Instances come from inflate or bind, which go
 * through the default DataBindingComponent for R.layout.item_anchor_photo_album.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding for the item_anchor_photo_album layout: one photo of an anchor's album.
 */
public abstract class ItemAnchorPhotoAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAnchorPhoto;

  @NonNull
  public final LinearLayout llAnchorPhotoItem;

  /**
   * Both views are supplied by the concrete subclass from bindings[1] and bindings[2], in this
   * order.
   */
  protected ItemAnchorPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAnchorPhoto,
      LinearLayout llAnchorPhotoItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnchorPhoto = ivAnchorPhoto;
    this.llAnchorPhotoItem = llAnchorPhotoItem;
  }

  @NonNull
  public static ItemAnchorPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemAnchorPhotoAlbumBinding>inflateInternal(inflater, R.layout.item_anchor_photo_album, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_anchor_photo_album layout.
   */
  @NonNull
  public static ItemAnchorPhotoAlbumBinding bind(@NonNull View view) {
    return (ItemAnchorPhotoAlbumBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_anchor_photo_album);
  }
}
