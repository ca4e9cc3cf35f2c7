/*
 * Connects the live-room screen's layout to typed view fields and a view-model slot. A static
 * table gives each view id a slot in an array of 100. The constructor fills that array from the
 * inflated views and passes each view, by slot, to the superclass. A long of dirty flags tracks
 * whether a binding pass is pending: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it. No view takes a value from the view model, so a pass changes nothing
 * on screen.
 */
package com.example.obs.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;
import com.example.obs.player.vm.LiveRoomViewModel;

public class LayoutLiveRoomBindingImpl extends LayoutLiveRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts whose bindings would need slots.
        sIncludes = null;
        // Each put maps a view id to its slot in the bindings array. The slots are not contiguous,
        // for example 22 to 30 and 51 to 60, so the skipped slots stay null and none of them is
        // read.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 1);
        sViewsWithIds.put(R.id.img_cover, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_anchor_avatar, 4);
        sViewsWithIds.put(R.id.tv_anchor_name, 5);
        sViewsWithIds.put(R.id.tv_room_title, 6);
        sViewsWithIds.put(R.id.btn_follow, 7);
        sViewsWithIds.put(R.id.iv_share, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
        sViewsWithIds.put(R.id.tv_load_timeout, 10);
        sViewsWithIds.put(R.id.btn_change_room, 11);
        sViewsWithIds.put(R.id.danmu_recycler, 12);
        sViewsWithIds.put(R.id.tv_unread, 13);
        sViewsWithIds.put(R.id.ll_input, 14);
        sViewsWithIds.put(R.id.et_chat, 15);
        sViewsWithIds.put(R.id.btn_send, 16);
        sViewsWithIds.put(R.id.tv_say, 17);
        sViewsWithIds.put(R.id.iv_landscape, 18);
        sViewsWithIds.put(R.id.toy_queue_view, 19);
        sViewsWithIds.put(R.id.iv_notice, 20);
        sViewsWithIds.put(R.id.animate_broadcast, 21);
        sViewsWithIds.put(R.id.animate_spin_banner, 22);
        sViewsWithIds.put(R.id.iv_gift, 50);
        sViewsWithIds.put(R.id.iv_toy, 51);
        sViewsWithIds.put(R.id.ll_activities, 70);
        sViewsWithIds.put(R.id.tv_hover_game, 71);
        sViewsWithIds.put(R.id.fl_red_packet, 72);
        sViewsWithIds.put(R.id.iv_red_packet_close, 73);
        sViewsWithIds.put(R.id.tv_red_packet_title, 74);
        sViewsWithIds.put(R.id.btn_red_packet_open, 75);
        sViewsWithIds.put(R.id.tv_red_packet_amount, 76);
        sViewsWithIds.put(R.id.svga_red_packet, 77);
        sViewsWithIds.put(R.id.cl_upgrade_vip, 30);
        sViewsWithIds.put(R.id.tv_quality_tips, 31);
        sViewsWithIds.put(R.id.tv_continue_watching, 32);
        sViewsWithIds.put(R.id.enter_my_win, 33);
        sViewsWithIds.put(R.id.iv_game, 40);
        sViewsWithIds.put(R.id.tv_select_game, 41);
        sViewsWithIds.put(R.id.web_trend, 42);
        sViewsWithIds.put(R.id.ll_lianmai, 60);
        sViewsWithIds.put(R.id.tv_lianmai_apply, 61);
        sViewsWithIds.put(R.id.tv_pk_anchor, 62);
        sViewsWithIds.put(R.id.tv_pk_voice, 63);
        sViewsWithIds.put(R.id.tv_ranking, 64);
        sViewsWithIds.put(R.id.tv_lucky_spin, 65);
        sViewsWithIds.put(R.id.tv_promotion, 66);
        sViewsWithIds.put(R.id.tv_his_select, 67);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutLiveRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 100 slots, which covers the highest slot used (77). Lowering it below 78
        // would leave the last views out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 100, sIncludes, sViewsWithIds));
    }
    private LayoutLiveRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the order of the superclass constructor's parameters, not by slot,
        // so a view added to the table must go in at the matching position. The 0 says that no
        // observable fields are watched, which agrees with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.opensource.svgaplayer.SVGAImageView) bindings[21]
            , (com.example.obs.player.ui.widget.custom.SpinBannerView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (player.LivePlayerView) bindings[1]
            , (com.example.obs.player.ui.widget.custom.ToyQueueView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.FrameLayout) bindings[72]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[77]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (com.example.obs.player.ui.widget.custom.MyRewardView) bindings[33]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (com.example.obs.player.ui.widget.GameTrendWebView) bindings[42]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            );
        // Slot 0 holds the root FrameLayout. It is kept here because the superclass receives only
        // the child views.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, so it is not read again as
        // binding metadata.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks the flags dirty and schedules the first pass while the views are freshly mapped.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending. 0x2 is the only value this class sets
                // besides clearing the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Until the constructor's first pass runs, the field's starting all-ones value also
            // counts as pending. The check is done under the same lock that executeBindings uses
            // to clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted. Any other id changes nothing and returns false, telling the
        // caller the layout has no such variable. For id 1, a value that is not a
        // LiveRoomViewModel fails the cast.
        if (VIEWMODEL == variableId) {
            setViewModel((LiveRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LiveRoomViewModel ViewModel) {
        // The layout reads no property of it, so setting it schedules no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no watched fields, no observable change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view takes a value from an expression; this only clears the flags.
        synchronized(this) {
            // The flags are reset under the lock, so a concurrent invalidateAll either lands
            // before this reset or is seen by the next hasPendingBindings call.
            mDirtyFlags = 0;
        }
    }
    // the variable id of viewModel (the app keeps no BR class)
    private static final int VIEWMODEL = 1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
