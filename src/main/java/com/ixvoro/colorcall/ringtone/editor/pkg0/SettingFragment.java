/*
 * Runs the settings tab. onCreateView inflates the layout, binds it through ButterKnife and stores
 * the views as fields. onActivityCreated and onResume rely on those fields, so they must come
 * after it. onActivityCreated attaches a listener object to each row and picks the status text
 * from whether a call-video path is applied. onResume syncs the enable toggle with the stored
 * "enable" preference and hides both enable panels. The static helpers and setEnabled let outside
 * code share the app, change the enabled state or reach the host's GetMoreListener, and the
 * "enable" preference is the state they share.
 */
package com.ixvoro.colorcall.ringtone.editor.pkg0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.prefs.PrefsHelper;
import app.ui.listener.LanguageClickListener;
import app.ui.listener.OverlayTouchListener;
import app.ui.listener.ShareClickListener;
import app.ui.listener.PermissionsOpenListener;
import app.ui.listener.TutorialClickListener;
import app.ui.listener.SettingSwitchListener;
import app.ui.listener.TabSwitchListener;
import com.flurry.android.FlurryAgent;
import app.call.ui.CallSettings;
import app.download.ConfigPrefs;
import app.download.ShareHelper;
import app.rate.RateDialog;

import com.garleren.ringtonecolorcall.R;

import java.util.HashMap;
import java.util.Map;

public class SettingFragment extends Fragment {

    /**
     * Set by the host through setSettingGetMoreClickListener and read through the static accessor.
     */
    public GetMoreListener getMoreListener;
    /**
     * Cleared on the first onResume.
     */
    public boolean firstResume = true;
    /**
     * Cleared by the first call to setEnabled, whatever value that call passes.
     */
    public boolean isInitial = true;

    public ToggleButton enableToggle;

    public View primaryPanel;

    public View secondaryPanel;

    public View shareView;
    public View noticeView;
    public View touchArea;
    public View tutorialView;
    public View permissionsView;
    public View feedbackView;
    public View languageView;

    public TextView statusText;

    public Unbinder unbinder;

    public void setSettingGetMoreClickListener(GetMoreListener getMoreClickListener) {
        this.getMoreListener = getMoreClickListener;
    }

    public static GetMoreListener getSettingGetMoreClickListener(SettingFragment settingFragment) {
        return settingFragment.getMoreListener;
    }

    /**
     * Static entry point that takes the fragment explicitly and forwards to setEnabled.
     */
    public static void applyEnableState(SettingFragment settingFragment, Context context, boolean isEnable) {
        settingFragment.setEnabled(context, isEnable);
    }

    /**
     * Builds a title and a message with the app's own package name appended, then hands them to
     * ShareHelper with a null URL.
     */
    public static void shareApp(Activity activity) {
        activity.getResources();
        String shareText =  "Call Flash";
        String packageName = activity.getApplicationInfo().packageName;
        String shareMessage = ":Bring you most super cool call effects. get it from Google play: https://play.google.com/store/apps/details?id="+packageName;
        String shareURL = null;
        ShareHelper.shareText(activity, shareURL, shareText,shareMessage);
    }

    /**
     * Saves the value first, then clears isInitial.
     */
    public final void setEnabled(Context context, boolean isEnable) {
        saveEnabled(isEnable);
        if (isEnable) {
            boolean wasInitial = isInitial;
        }
        isInitial = false;
    }

    public void saveEnabled(Boolean isEnable) {

        // Stored under "enable", which onResume reads back to set the toggle.
        ConfigPrefs.getInstance(getContext()).putBoolean("enable", isEnable);
    }

    public void openTutorialVideo(Activity activity) {
        try {
            Intent browserIntent = new Intent();
            browserIntent.setAction("android.intent.action.VIEW");
            browserIntent.setData(Uri.parse("https://www.youtube.com/watch?v=sWkcZ74x-Hg&feature=youtu.be"));
            activity.startActivity(browserIntent);
        } catch (Exception e) {
            Toast.makeText(activity, "You don\'t have a browser installed,Please use the browser to watch.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listener wiring happens here because onCreateView has already filled these view fields.
        enableToggle.setOnCheckedChangeListener(new SettingSwitchListener(this));
        tutorialView.setOnClickListener(new TutorialClickListener(this));
        shareView.setOnClickListener(new ShareClickListener(this));
        languageView.setOnClickListener(new LanguageClickListener(this));
        permissionsView.setOnClickListener(new PermissionsOpenListener(this));
        feedbackView.setOnClickListener(new TabSwitchListener(this));
        // An empty applied path means no call video is set and shows key_call. Any other path
        // shows ui_call.
        if (CallSettings.applyingUriPath.equals("")) {
            statusText.setText(R.string.key_call);
        } else {
            statusText.setText(R.string.ui_call);
        }
        // PrefsHelper.init must run before getPrefs returns the "lightflash" preferences.
        PrefsHelper.init(getActivity(), "lightflash");
        PrefsHelper.getPrefs().getBoolean("open_when", false);
    }

    /**
     * Shows the rate dialog when the rate row is tapped.
     */
    @OnClick({R.id.rate_layout})
    public void onRateClick() {
        new RateDialog(getActivity()).show();
    }

    @Override
    public void onDestroy() {
        // Guards against an Unbinder that was never created. A second unbind on the same binding
        // would throw.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toggle reflects the stored preference on every resume, defaulting to off.
        enableToggle.setChecked(ConfigPrefs.getInstance(getContext()).getBoolean("enable", false));
        primaryPanel.setVisibility(View.GONE);
        secondaryPanel.setVisibility(View.GONE);
        if (firstResume) {
            firstResume = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Keeps the Unbinder so onDestroy can release the click binding that ButterKnife set up on
        // the rate row.
        unbinder = ButterKnife.bind(this, view);
        noticeView = view.findViewById(R.id.notice_view);
        touchArea = view.findViewById(R.id.touch_area);
        noticeView.setVisibility(View.GONE);
        touchArea.setOnTouchListener(new OverlayTouchListener(this));
        tutorialView = view.findViewById(R.id.tutorial_layout);
        permissionsView = view.findViewById(R.id.permissions_layout);

        enableToggle = (ToggleButton) view.findViewById(R.id.btvEnable);

        shareView = view.findViewById(R.id.share_layout);

        primaryPanel = view.findViewById(R.id.primary_enable_panel);
        secondaryPanel = view.findViewById(R.id.secondary_enable_panel);
        ToggleButton toggleButton = (ToggleButton)view.findViewById(R.id.toggle_setting);

        feedbackView = view.findViewById(R.id.feedback_layout);
        statusText = (TextView)view.findViewById(R.id.main_status_text);
        languageView = view.findViewById(R.id.language_layout);

        return view;
    }

    /**
     * Logs the given ad source under the "ad_native_info" event.
     */
    public void trackNativeAdInfo(String adSource) {
        Map<String, String> map = new HashMap<>();
        map.put("ad_native_info", adSource);
        FlurryAgent.logEvent("ad_native_info", map);
    }

    /**
     * Callback the host supplies for the "get more" action.
     */
    public interface GetMoreListener {
        void onGetMore();
    }
}
