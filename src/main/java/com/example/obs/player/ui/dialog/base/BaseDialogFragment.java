/*
 * Base DialogFragment giving subclasses localized strings through ResourceUtils, toasts posted to
 * the main thread, a single loading bubble held in tipDialog, and click throttling kept in
 * mLastClickTime. showLoadToast and cancelLoadToast share tipDialog, so one bubble at a time is
 * tracked per fragment. show() does nothing once the manager has saved state and takes this
 * fragment out of the manager before showing it again.
 */
package com.example.obs.player.ui.dialog.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.drake.tooltip.ToastKt;
import com.drake.tooltip.dialog.BubbleDialog;
import com.example.obs.player.base.App;
import com.example.obs.player.utils.ResourceUtils;

public class BaseDialogFragment extends DialogFragmentFix {

    // 返回语言包中对应 key 的字段
    public String getStringResource(String key) {
        return ResourceUtils.getString(key);
    }

    private BubbleDialog tipDialog;

    /**
     * Cancels the bubble if one exists and drops the reference either way, so a second call does
     * nothing and the next showLoadToast starts fresh.
     */
    public void cancelLoadToast() {
        if (null != tipDialog) {
            tipDialog.cancel();
        }
        tipDialog = null;
    }

    public void showToast(String msg, int time) {
        ToastKt.toast(msg);
    }

    public void showToast(String text) {
        // Null or empty text returns before anything is posted.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Posting to the main looper lets this be called from any thread; the toast uses the
        // application context, so it does not need the fragment to still be attached when it runs.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                //此处为UI操作，例如Toast弹窗
                Toast toast = Toast.makeText(App.getApplication(), text, Toast.LENGTH_SHORT);
                // Places the toast in the middle of the screen instead of the default spot.
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }
    public void showLoadToast(String text) {
        // Dismisses a bubble still showing before replacing it, so the old one is not left on
        // screen without a reference.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        tipDialog = new BubbleDialog(requireActivity(),text);
        tipDialog.show();
    }

    /**
     * One-element array holding the last click time in milliseconds; it starts at 0, so the first
     * check passes for any normal interval.
     */
    final long[] mLastClickTime = {0};

    protected void showLoadToast() {
        showLoadToast(getStringResource("toast.loading"));
    }

    /**
     * Returns true when called again within interval ms of the previous call. Every call restamps
     * the time, blocked or not, so with interval 500, taps every 300 ms keep returning true until
     * a pause of 500 ms or more.
     */
    protected boolean noMoreClick(long interval) {
        long currentTimeMillis = System.currentTimeMillis();
        long time = currentTimeMillis - mLastClickTime[0];
        if (time < interval) {
            mLastClickTime[0] = System.currentTimeMillis();
            return true;
        }
        mLastClickTime[0] = System.currentTimeMillis();
        return false;
    }

    /**
     * Same check with a fixed 500 ms window, plus a toast.click.fast toast when blocked: a tap 200
     * ms after the last returns true and shows it; one 700 ms after returns false.
     */
    protected boolean noMoreClick() {
        long currentTimeMillis = System.currentTimeMillis();
        long time = currentTimeMillis - mLastClickTime[0];
        if (time < 500) {
            showToast(getStringResource("toast.click.fast"));
            mLastClickTime[0] = System.currentTimeMillis();
            return true;
        }
        mLastClickTime[0] = System.currentTimeMillis();
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // After the state is saved, a committed transaction would throw IllegalStateException, so
        // the call returns without showing.
        if (manager.isStateSaved()) return;
        try {
            // Removing this fragment first means one still held by the manager is taken out before
            // super.show adds it again; any exception from the removal or the show is caught here,
            // so a failed show leaves no trace.
            manager.beginTransaction().remove(BaseDialogFragment.this)
                    .commit();
            super.show(manager, tag);
        } catch (Exception e) {
        }
    }
}
