/*
 * Finds the three bar images inside the view_live_equalizer layout and returns them with its
 * LinearLayout root in one holder. inflate builds the tree and then calls bind, which looks up
 * each id in turn and throws as soon as one is absent, so a returned holder never has a null
 * field.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.obs.player.R;

public final class ViewLiveEqualizerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bar1;

  @NonNull
  public final ImageView bar2;

  @NonNull
  public final ImageView bar3;

  @NonNull
  public final LinearLayout liveEqualizerContainer;

  private ViewLiveEqualizerBinding(@NonNull LinearLayout rootView, @NonNull ImageView bar1,
      @NonNull ImageView bar2, @NonNull ImageView bar3,
      @NonNull LinearLayout liveEqualizerContainer) {
    this.rootView = rootView;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.liveEqualizerContainer = liveEqualizerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the new tree's root; the view is added by
    // hand only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.view_live_equalizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveEqualizerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of the block reports the
    // first id that was not found.
    missingId: {
      id = R.id.bar1;
      ImageView bar1 = ViewBindings.findChildViewById(rootView, id);
      if (bar1 == null) {
        break missingId;
      }

      id = R.id.bar2;
      ImageView bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.bar3;
      ImageView bar3 = ViewBindings.findChildViewById(rootView, id);
      if (bar3 == null) {
        break missingId;
      }

      // The root serves both as the returned root and as the container field, and must be a
      // LinearLayout or the cast throws ClassCastException.
      LinearLayout liveEqualizerContainer = (LinearLayout) rootView;

      return new ViewLiveEqualizerBinding((LinearLayout) rootView, bar1, bar2, bar3,
          liveEqualizerContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
