/*
 * Runs a settings screen that reports whether two groups of permissions are fully granted, opens a
 * manufacturer-specific page for either group, opens a privacy web page, and offers account
 * removal and logout. initViews wires every row to onClick and then calls refreshPermissionStatus.
 * That refresh runs again when a result with request code 101010 comes back, so the labels can
 * follow changes made outside the screen. Every activity start and every finish from here plays a
 * fixed pair of transition animations. A DestroyAccountEvent closes the screen on the main thread.
 */
package com.pelvivel.superpower.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvivel.superpower.common.core.base.BaseActivity;
import com.pelvivel.superpower.common.core.base.annotation.BindEventBus;
import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar;
import com.pelvivel.superpower.ui.activity.CNDCGJLogoutActivity;
import com.pelvivel.superpower.ui.activity.CNDCGJWXLoginActivity;
import com.ixvomex.same.walk.AccountManager;
import com.ixvomex.same.walk.DestroyAccountEvent;
import com.ixvomex.same.walk.EventTracker;
import com.ixvomex.same.walk.LogoutEvent;
import com.ixvomex.same.walk.PermissionChecker;
import com.ixvomex.same.walk.PermissionStore;
import com.ixvomex.same.walk.R;
import com.ixvomex.same.walk.VendorIntentLauncher;
import com.ixvomex.same.walk.StatusBarHelper;
import com.ixvomex.same.walk.StringDecoder;
import com.ixvomex.same.walk.vX;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
@BindStatusBar
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * A group counts as granted only when every entry in its array is held, so one missing
     * permission here turns the high-risk label to the not-granted text.
     */
    public static final String[] PERMISSIONS_HIGH_RISK = {
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    /**
     * A single-entry group, so its label depends on that one permission alone.
     */
    public static final String[] PERMISSIONS_LOW_RISK = {
            StringDecoder.decode("")
    };

    /**
     * Kept as a field so the switch stays reachable after initViews. Each user change is written
     * to PermissionStore by the listener set there.
     */
    public CompoundButton toggleSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qh);
        StatusBarHelper.apply(this, true, false);
        initViews();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.b, R.anim.x);
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        super.startActivity(intent, options);
        overridePendingTransition(R.anim.b, R.anim.x);
    }

    @Override
    public void finish() {
        // The exit animation is applied after super.finish so it replaces the default close
        // transition.
        super.finish();
        overridePendingTransition(R.anim.s, R.anim.w);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDestroyAccount(DestroyAccountEvent event) {
        // Runs on the main thread because finish must be called from the UI thread.
        finish();
    }

    /**
     * Each group's label gets the granted string only when PermissionChecker.hasAll is true for
     * the whole array. Otherwise it gets the not-granted string.
     */
    public final void refreshPermissionStatus() {
        TextView tvHighRisk = findViewById(R.id.bzv);
        if (PermissionChecker.hasAll(this, PERMISSIONS_HIGH_RISK)) {
            tvHighRisk.setText(R.string.ev);
        } else {
            tvHighRisk.setText(R.string.es);
        }

        TextView tvLowRisk = findViewById(R.id.bzk);
        if (PermissionChecker.hasAll(this, PERMISSIONS_LOW_RISK)) {
            tvLowRisk.setText(R.string.ev);
        } else {
            tvLowRisk.setText(R.string.es);
        }
    }

    public final void initViews() {
        toggleSwitch = findViewById(R.id.b4v);
        // The initial state is read from isFirstRun, not from the value the listener writes
        // through setSwitchState.
        toggleSwitch.setChecked(PermissionStore.isFirstRun());
        // The listener is attached after setChecked, so setting the initial state does not write
        // it straight back.
        toggleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PermissionStore.setSwitchState(isChecked);
        });

        findViewById(R.id.dd).setOnClickListener(this);

        ViewGroup layoutHighRisk = findViewById(R.id.ns);
        ViewGroup layoutLowRisk = findViewById(R.id.nj);
        ViewGroup layoutPrivacy = findViewById(R.id.rq);
        layoutHighRisk.setOnClickListener(this);
        layoutLowRisk.setOnClickListener(this);
        layoutPrivacy.setOnClickListener(this);

        findViewById(R.id.b8b).setOnClickListener(this);
        findViewById(R.id.b7x).setOnClickListener(this);

        // 满足条件时隐藏注销与退出登录入口
        if (PermissionStore.isDebugMode() && !PermissionStore.isAutoUpdate()) {
            findViewById(R.id.b8b).setVisibility(View.GONE);
            findViewById(R.id.b7x).setVisibility(View.GONE);
        }

        // Fills both permission labels as soon as the views are wired.
        refreshPermissionStatus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are ignored, and resultCode and data are not
        // checked.
        if (requestCode == 101010) {
            refreshPermissionStatus();
        }
    }

    public final void openPrivacyPage() {
        WebViewActivity.open(
                this,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dd:
                finish();
                break;
            case R.id.nj:
            case R.id.ns:
                // Both permission rows open the same manufacturer page rather than a page per
                // group.
                VendorIntentLauncher.openForManufacturer(SettingsActivity.this);
                break;
            case R.id.rq:
                openPrivacyPage();
                break;
            case R.id.b8b:
                EventTracker.track(StringDecoder.decode(""));
                Intent getPower = new Intent(SettingsActivity.this, CNDCGJLogoutActivity.class);
                startActivity(getPower);
                break;
            case R.id.b7x:
                EventTracker.track(StringDecoder.decode(""));
                // The screen is finished before the login state is cleared and the login screen
                // starts. The finish animation is then replaced by the enter animation from the
                // startActivity override.
                finish();
                PermissionStore.setLoggedIn(false);
                AccountManager.getInstance().logout();
                vX.c().l(new LogoutEvent());
                Intent login = new Intent(SettingsActivity.this, CNDCGJWXLoginActivity.class);
                startActivity(login);
                break;
        }
    }
}
