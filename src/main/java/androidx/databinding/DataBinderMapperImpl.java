/*
 * Maps each layout that has a binding class to that class's constructor and to the string tag its
 * inflated root carries. The static block fills both tables once through add(...). getDataBinder
 * finds the factory by layout id, then checks the view's tag through getLayoutId before building
 * the binding, so a view and a layout id that disagree are refused. getLayoutId is the reverse
 * lookup from tag to id. Views bound as a group and variable names are not handled, and those
 * methods return null.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.example.obs.player.R;
import com.example.obs.player.databinding.ActivityAnchorInfoDetailsNewBindingImpl;
import com.example.obs.player.databinding.ActivityH5ErrorBindingImpl;
import com.example.obs.player.databinding.DialogCleanCacheBindingImpl;
import com.example.obs.player.databinding.DialogGameOrderBindingImpl;
import com.example.obs.player.databinding.DialogMultipleBetBindingImpl;
import com.example.obs.player.databinding.DialogAnchorInfoBindingImpl;
import com.example.obs.player.databinding.DialogLiveDetailNoticeBindingImpl;
import com.example.obs.player.databinding.DialogLiveWinAnmBindingImpl;
import com.example.obs.player.databinding.DialogCommonBindingImpl;
import com.example.obs.player.databinding.DialogKeepWatchBindingImpl;
import com.example.obs.player.databinding.DialogTipBindingImpl;
import com.example.obs.player.databinding.DialogWarningTipBindingImpl;
import com.example.obs.player.databinding.DialogWithdrawalVerificationBindingImpl;
import com.example.obs.player.databinding.ItemAuditListBindingImpl;
import com.example.obs.player.databinding.ItemExchangeGameBindingImpl;
import com.example.obs.player.databinding.ItemAnchorPhotoAlbumBindingImpl;
import com.example.obs.player.databinding.FragmentLoginRegisterBindingImpl;
import com.example.obs.player.databinding.ItemLoginRegisterBindingImpl;
import com.example.obs.player.databinding.ItemMultipleBetBindingImpl;
import com.example.obs.player.databinding.ItemNotificationBusinessDetailBindingImpl;
import com.example.obs.player.databinding.ItemNotificationEventBindingImpl;
import com.example.obs.player.databinding.ItemSocketBannerBindingImpl;
import com.example.obs.player.databinding.LayoutLiveRoomBindingImpl;
import com.example.obs.player.databinding.ActivityLiveRegionListBindingImpl;
import com.example.obs.player.databinding.ActivitySearchLiveBindingImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * The mapper that DataBindingUtil loads by this name. The binding compiler normally writes it; here
 * the app holds it. Each layout with a binding class is one add(...) line below: its id, the tag
 * its root carries, and the Impl constructor.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Fits each Impl constructor reference below, so every class registered through add must have
     * a constructor taking a DataBindingComponent and a View, in that order.
     */
    private interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /**
     * Both tables must stay declared above the static block, because static initializers run in
     * source order; placed below it, they would still be null at the first add call.
     */
    private static final SparseArray<Factory> FACTORIES = new SparseArray<>();
    /**
     * Keyed by the root tag string and read only by getLayoutId, as the reverse of FACTORIES.
     */
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        // The order of these lines does not matter, but a layout id or tag added twice keeps the
        // later entry, since both tables replace on put.
        add(R.layout.dialog_anchor_info, "layout/dialog_anchor_info_0", DialogAnchorInfoBindingImpl::new);
        add(R.layout.dialog_live_detail_notice, "layout/dialog_live_detail_notice_0", DialogLiveDetailNoticeBindingImpl::new);
        add(R.layout.dialog_live_win_anm, "layout/dialog_live_win_anm_0", DialogLiveWinAnmBindingImpl::new);
        add(R.layout.dialog_tip, "layout/dialog_tip_0", DialogTipBindingImpl::new);
        add(R.layout.dialog_common, "layout/dialog_common_0", DialogCommonBindingImpl::new);
        add(R.layout.dialog_keep_watch, "layout/dialog_keep_watch_0", DialogKeepWatchBindingImpl::new);
        add(R.layout.dialog_warning_tip, "layout/dialog_warning_tip_0", DialogWarningTipBindingImpl::new);
        add(R.layout.dialog_withdrawal_verification, "layout/dialog_withdrawal_verification_0", DialogWithdrawalVerificationBindingImpl::new);
        add(R.layout.item_audit_list, "layout/item_audit_list_0", ItemAuditListBindingImpl::new);
        add(R.layout.item_exchange_game, "layout/item_exchange_game_0", ItemExchangeGameBindingImpl::new);
        add(R.layout.activity_anchor_info_details_new, "layout/activity_anchor_info_details_new_0", ActivityAnchorInfoDetailsNewBindingImpl::new);
        add(R.layout.activity_h5_error, "layout/activity_h5_error_0", ActivityH5ErrorBindingImpl::new);
        add(R.layout.dialog_clean_cache, "layout/dialog_clean_cache_0", DialogCleanCacheBindingImpl::new);
        add(R.layout.item_anchor_photo_album, "layout/item_anchor_photo_album_0", ItemAnchorPhotoAlbumBindingImpl::new);
        add(R.layout.fragment_login_register, "layout/fragment_login_register_0", FragmentLoginRegisterBindingImpl::new);
        add(R.layout.item_login_register, "layout/item_login_register_0", ItemLoginRegisterBindingImpl::new);
        add(R.layout.item_notification_business_detail, "layout/item_notification_business_detail_0", ItemNotificationBusinessDetailBindingImpl::new);
        add(R.layout.item_notification_event, "layout/item_notification_event_0", ItemNotificationEventBindingImpl::new);
        add(R.layout.item_socket_banner, "layout/item_socket_banner_0", ItemSocketBannerBindingImpl::new);
        add(R.layout.dialog_game_order, "layout/dialog_game_order_0", DialogGameOrderBindingImpl::new);
        add(R.layout.dialog_multiple_bet, "layout/dialog_multiple_bet_0", DialogMultipleBetBindingImpl::new);
        add(R.layout.item_multiple_bet, "layout/item_multiple_bet_0", ItemMultipleBetBindingImpl::new);
        add(R.layout.layout_live_room, "layout/layout_live_room_0", LayoutLiveRoomBindingImpl::new);
        add(R.layout.activity_live_region_list, "layout/activity_live_region_list_0", ActivityLiveRegionListBindingImpl::new);
        add(R.layout.activity_search_live, "layout/activity_search_live_0", ActivitySearchLiveBindingImpl::new);
    }

    /**
     * Writes both tables together, so every tag in LAYOUT_IDS has a factory under its id.
     */
    private static void add(int layoutId, String tag, Factory factory) {
        FACTORIES.put(layoutId, factory);
        LAYOUT_IDS.put(tag, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout that is not registered gives null rather than an error, before the view is
        // looked at.
        Factory factory = FACTORIES.get(layoutId);
        if (factory == null) {
            return null;
        }
        Object tag = view.getTag();
        // A root without the layout's own tag was not inflated from that layout.
        if (!(tag instanceof String) || getLayoutId((String) tag) != layoutId) {
            // Example: layoutId R.layout.dialog_tip with a root tagged "layout/dialog_common_0"
            // maps back to dialog_common's id, which differs, so this throws. A null or non-string
            // tag throws too, and an unknown string tag maps to 0, which equals no layout id.
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        // Reached only once the tag matched, so the binding is built over a root of its own
        // layout.
        return factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has a <merge> root, the only kind bound from several views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both come out as 0, so callers compare the result with a real
        // layout id instead of testing for null.
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Variable names are not kept; the binding classes use their variable ids directly.
        return null;
    }
}
