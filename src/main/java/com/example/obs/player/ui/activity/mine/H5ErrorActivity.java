/*
 * Shows a web page error screen: the localized common.webPage.error text, followed on a new line
 * by the message from the starting intent's KEY_ERROR_MESSAGE extra when that extra is present and
 * non-empty.
 */
package com.example.obs.player.ui.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.example.obs.player.R;
import com.example.obs.player.base.BaseActivity;
import com.example.obs.player.databinding.ActivityH5ErrorBinding;

public class H5ErrorActivity extends BaseActivity {
    private ActivityH5ErrorBinding binding;
    /**
     * Intent extra key read in onCreate; the caller puts the error text under this key.
     */
    public static String KEY_ERROR_MESSAGE = "key_error_message";
    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_h5_error);
        String errorMessage = getIntent().getStringExtra(KEY_ERROR_MESSAGE);
        // TextUtils.isEmpty treats both null and "" as empty, so a missing extra shows only the
        // generic text; "timeout" shows the generic text, a line break, then "timeout".
        if (!TextUtils.isEmpty(errorMessage)) {
            binding.textView88.setText(getLanguageString("common.webPage.error")+"\n"+errorMessage);
        } else {
            binding.textView88.setText(getLanguageString("common.webPage.error"));
        }
    }
}
