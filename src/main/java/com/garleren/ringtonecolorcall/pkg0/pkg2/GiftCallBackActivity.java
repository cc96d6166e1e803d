/*
 * A fragment shown after a call, with the other party's name or number, the call's state and time,
 * a rotating gift or update panel or a change-theme tip, and buttons to dial back or send a
 * message. onActivityCreated runs setupContent before initFromIntent, because setupContent stores
 * isIncomingCall from the host activity's intent and initFromIntent picks its layout by it. The
 * panel choice and rotation indices persist in ConfigPrefs across calls. A registered receiver
 * finishes the host activity when the home key is pressed; onDestroy unregisters it and releases
 * the view bindings.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg2;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flurry.android.FlurryAgent;
import app.ads.AdLog;
import app.update.UpdateChecker;
import app.call.ui.CallSettings;
import app.call.ui.CallButtonClickListener;
import app.core.call.ui.gift.CloseClickListener;
import app.call.ui.GiftLaunchClickListener;
import app.call.ui.GiftDialerClickListener;
import app.download.ConfigPrefs;
import app.device.support.WeakHolder;
import app.theme.ui.ContactInfo;
import app.call.PhoneCallHelper;

import com.garleren.ringtonecolorcall.R;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class GiftCallBackActivity extends BaseFragment<GiftCallBackActivity, WeakHolder> {
   @BindView(R.id.id_hs_hqtxj)
   public ImageView close;

   @BindView(R.id.id_hs_gzyyts)
   public Button button;

   @BindView(R.id.id_hs_xyfyj)
   public TextView state;

   @BindView(R.id.id_hs_szrgjw)
   public TextView number;

   @BindView(R.id.id_hs_ijyfnq)
   public TextView detail;

   @BindView(R.id.id_hs_ijyfnq_nhts)
   public ImageView detail_icon;

   @BindView(R.id.id_hs_ijyfnq_hfqq_xmtbnrl)
   public ImageView detail_showimg;

   @BindView(R.id.id_hs_lnky_htsyjsy)
   public View giftContent;

   @BindView(R.id.tip_change_theme)
   public View giftTipChangeContent;

   @BindView(R.id.tip_change_theme_txt)
   public TextView tipChangeThemeTxt;

   @BindView(R.id.id_gift_content_image)
   public View giftContentImage;

   @BindView(R.id.id_hs_ijyfnq_mjfi)
   public View detailHead;

   @BindView(R.id.id_hs_ya_hfqqgfhp_lnky_ijxh)
   public TextView tvCallbackGiftDesc;


   /**
    * Returned by ButterKnife.bind in onCreateView and released in onDestroy.
    */
   public Unbinder unbinder;
   public HomeKeyReceiver homeKeyReceiver;
   /**
    * Set by setupContent from the intent, defaulting to true; it decides which call layout
    * initFromIntent shows.
    */
   public boolean isIncomingCall;
   public boolean isAcceptCall;
   public String phoneNumber;
   /**
    * Whether the change-theme tip is due; worked out in setupContent and read through
    * shouldShowTip.
    */
   public boolean showTip;

   /**
    * Epoch milliseconds taken from intent extras, each defaulting to the time it is read when its
    * extra is missing.
    */
   public long callStartTime;
   public long answerTime;

   public int getLayoutId() {
      return R.layout.xml_hs_fhynanyd_hfqq_gfhp_gnl;
   }

   @Override
   public WeakHolder<GiftCallBackActivity> createHolder() {
      return new WeakHolder<>();
   }

   public static boolean shouldShowTip(GiftCallBackActivity activity) {
      return activity.showTip;
   }

   @Override
   @Nullable
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle savedInstanceState) {
      // Inflated without a parent, then ButterKnife fills the annotated fields from this view
      // before it is returned.
      View view = inflater.inflate(getLayoutId(), null);
      unbinder = ButterKnife.bind(this, view);
      return view;
   }

   public void initFromIntent(Bundle args) {

      // All call data is read from the host activity's intent.
      Intent intent = getActivity().getIntent();
      phoneNumber = intent.getStringExtra("phoneNum");

      ContactInfo contact = PhoneCallHelper.lookupContact(getContext(), phoneNumber);
      // A contact with a null or empty name falls back to showing the raw number.
      if (TextUtils.isEmpty(contact.getName())) {
         number.setText(phoneNumber);
      } else {
         number.setText(contact.getName());
      }

      this.callStartTime = intent.getLongExtra("mFirstCallTime", System.currentTimeMillis());
      AdLog.log("kjw", "callback mFirstCallTime:" + callStartTime);
      // Three cases: an answered incoming call shows the answer time, a missed incoming call shows
      // the first call time with the missed-call colors and images, and an outgoing call shows the
      // first call time.
      if (isIncomingCall) {
         isAcceptCall = intent.getBooleanExtra("isAcceptCall", false);
         answerTime = intent.getLongExtra("mAnswerCallTime", System.currentTimeMillis());
         long endTime = intent.getLongExtra("mEndCallTime", System.currentTimeMillis());
         if (isAcceptCall) {
            state.setText(R.string.cn_hs_fhhjuy_hfqq);
            state.setTextColor(Color.parseColor("#3C4B5F"));
            number.setTextColor(Color.parseColor("#6D43E1"));
            detail_icon.setImageResource(R.drawable.res_hs_nhts_hfqqgfhp_ijyfnq_jsi);
            detail_showimg.setImageResource(R.drawable.res_hs_nrl_hfqqgfhp_jsihfqq);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(answerTime);
            // Calendar.HOUR runs 0 to 11, with 0 shown as 12: 13:07 shows as "1:07 PM" and 12:05 as
            // "12:05 PM".
            detail.setText(String.format("%d:%02d %s", calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR), calendar.get(Calendar.MINUTE), calendar.get(Calendar.AM_PM) == 0 ? "AM" : "PM"));
         } else {
            state.setText(R.string.cn_hs_rnxx_hfqq);
            state.setTextColor(Color.parseColor("#FF5A83"));
            number.setTextColor(Color.parseColor("#FF4040"));
            detail_icon.setImageResource(R.drawable.res_hs_nhts_hfqqgfhp_ijyfnq_rnxx);
            detail_showimg.setImageResource(R.drawable.res_hs_nrl_hfqqgfhp_rnxxhfqq);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(callStartTime);
            detail.setText(String.format("%d:%02d %s", calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR), calendar.get(Calendar.MINUTE), calendar.get(Calendar.AM_PM) == 0 ? "AM" : "PM"));
         }
      } else {
         state.setText(R.string.cn_hs_tzyltnsl_hfqq);
         number.setTextColor(Color.parseColor("#6D43E1"));
         detail_icon.setImageResource(R.drawable.res_hs_nhts_hfqqgfhp_ijyfnq_jsi);
         detail_showimg.setImageResource(R.drawable.res_hs_nrl_hfqqgfhp_jsihfqq);
         Calendar calendar = Calendar.getInstance();
         calendar.setTimeInMillis(callStartTime);
         detail.setText(String.format("%d:%02d %s", calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR), calendar.get(Calendar.MINUTE), calendar.get(Calendar.AM_PM) == 0 ? "AM" : "PM"));
      }
      // The main button's clicks go to GiftDialerClickListener with this fragment.
      button.setOnClickListener(new GiftDialerClickListener(this));
   }

   @Override
   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);

      // stepCounter is a shared counter that this method only increments.
      BaseFragment.stepCounter += 1.0;

      // The holder is recreated on each call and set to this fragment only when it holds no live
      // reference.
      holder = createHolder();

      BaseFragment.stepCounter += 1.0;
      if (!holder.isReferenceAlive()) {

         holder.set(this);

         BaseFragment.stepCounter += 1.0;
      }

      // Order matters: initFromIntent reads isIncomingCall, which setupContent sets.
      setupContent();

      initFromIntent(null);
   }

   @Override
   public void onDestroy() {
      // Unregistered here so the host context stops delivering home-key broadcasts for a destroyed
      // fragment.
      if (homeKeyReceiver != null) {
         getContext().unregisterReceiver(homeKeyReceiver);
         homeKeyReceiver = null;
      }
      if (unbinder != null) unbinder.unbind();

      super.onDestroy();
      // The holder's reference is cleared only while it is still alive.
      if (holder != null && holder.isReferenceAlive()) {
         holder.clear();
      }
   }


   public void setupContent() {
      // Unregistering any earlier receiver first keeps repeated calls from leaving two registered.
      if (homeKeyReceiver != null) {
         getContext().unregisterReceiver(homeKeyReceiver);
         homeKeyReceiver = null;
      }

      homeKeyReceiver = new HomeKeyReceiver(this);
      // Listens for the close-system-dialogs broadcast; HomeKeyReceiver narrows it to the home
      // key.
      IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
      getContext().registerReceiver(homeKeyReceiver, filter);

      // A missing extra counts as an incoming call.
      isIncomingCall = getActivity().getIntent().getBooleanExtra("isIncomingCall", true);

      detailHead.setOnClickListener(new CallButtonClickListener(this));
      close.setOnClickListener(new CloseClickListener(this));

      showTip = false;
      // Milliseconds since a theme was last applied. With no stored time the default -1 makes this
      // now + 1, far past the 48-hour limit.
      long lastTime = System.currentTimeMillis() - ConfigPrefs.getInstance(getContext()).getLong("last_apply_time_mills", -1L);

      // 48 hours is 172,800,000 ms. Example: a theme applied 3 days ago gives 259,200,000, so the
      // stored tip flag decides.
      if (lastTime < 1000 * 60 * 60 * 48) {
         showTip = false;
      } else {
         showTip = ConfigPrefs.getInstance(getContext()).getBoolean("should_show_cbk_change_tip", true);
      }

      // the view that gets the click listener below
      View clickTarget;
      // Three panels, first match wins: the update notice when UpdateChecker.isUpdate is 1, the
      // change-theme tip when due, otherwise the next gift image and text.
      if (UpdateChecker.isUpdate == 1) {
         // Stored counters are taken mod 5 and mod 4 and written back as index + 1, so they cycle:
         // a stored 4 gives index 4 and stores 5, which next reads as index 0.
         int giftContentPosition = ConfigPrefs.getInstance(getContext()).getInt(
              "sp_gift_content_position", 0) % 5;
         int giftDescPosition = ConfigPrefs.getInstance(getContext()).getInt(
              "sp_gift_content_desc_position", 0) % 4;
         giftContentImage.setBackgroundResource(R.drawable.img_callback_update);
         tvCallbackGiftDesc.setText(R.string.update_string);
         // A description longer than five characters replaces the default update text.
         if (UpdateChecker.description != null && UpdateChecker.description.length() > 5) {
            tvCallbackGiftDesc.setText(UpdateChecker.description);
         }
         ConfigPrefs.getInstance(getContext()).putInt("sp_gift_content_position",
               (giftContentPosition + 1));
         ConfigPrefs.getInstance(getContext()).putInt("sp_gift_content_desc_position",
               (giftDescPosition + 1));
         giftContent.setVisibility(View.VISIBLE);
         giftTipChangeContent.setVisibility(View.GONE);
         clickTarget = giftContent;
         // Sets the tip flag back to true so the tip can show on a later callback once 48 hours
         // have passed.
         ConfigPrefs.getInstance(getContext()).putBoolean("should_show_cbk_change_tip", true);
      } else if (showTip) {
         giftContent.setVisibility(View.GONE);
         giftTipChangeContent.setVisibility(View.VISIBLE);
         clickTarget = giftTipChangeContent;
         // The tip clears its own flag, so it shows once and returns only after a non-tip panel
         // sets the flag to true again.
         ConfigPrefs.getInstance(getContext()).putBoolean("should_show_cbk_change_tip", false);

         SpannableStringBuilder builder = new SpannableStringBuilder();
         SpannableString part1 = new SpannableString("This theme has been\nused for more than ");
         part1.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFFFF")), 0,
               part1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
         builder.append(part1);

         // Whole days since the theme was applied, capped at 10 for display: 3 days 5 hours gives
         // "3 days,", and 15 days gives "10 days,".
         int lastDay = (int) (lastTime / (1000 * 60 * 60 * 24));
         String dayStr = Math.min(lastDay, 10) + " days,";
         SpannableString part2 = new SpannableString(dayStr);
         part2.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF8E71C")), 0,
               part2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
         builder.append(part2);

         SpannableString part3 = new SpannableString("\n try a new theme！");
         part3.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFFFF")), 0,
               part3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
         builder.append(part3);
         tipChangeThemeTxt.setText(builder);
      } else {
         int giftContentPosition = ConfigPrefs.getInstance(getContext()).getInt(
              "sp_gift_content_position", 0) % 5;
         int giftDescPosition = ConfigPrefs.getInstance(getContext()).getInt(
              "sp_gift_content_desc_position", 0) % 4;
         // The mod 5 and mod 4 above bound these indices into the CallSettings arrays.
         giftContentImage.setBackgroundResource(CallSettings.drawables[giftContentPosition]);
         tvCallbackGiftDesc.setText(CallSettings.starKeys[giftDescPosition]);
         ConfigPrefs.getInstance(getContext()).putInt("sp_gift_content_position",
               (giftContentPosition + 1));
         ConfigPrefs.getInstance(getContext()).putInt("sp_gift_content_desc_position",
               (giftDescPosition + 1));
         giftContent.setVisibility(View.VISIBLE);
         giftTipChangeContent.setVisibility(View.GONE);
         clickTarget = giftContent;
         ConfigPrefs.getInstance(getContext()).putBoolean("should_show_cbk_change_tip", true);
      }

      Map<String, String> map = new HashMap<>();
      // The reported value names the panel shown above.
      map.put("show_content", clickTarget == giftTipChangeContent ? "tip_change" : "default");
      FlurryAgent.logEvent("callback_content_action", map);
      // Whichever panel is visible gets the launch listener.
      clickTarget.setOnClickListener(new GiftLaunchClickListener(this));
   }

   /**
    * 拨打电话
    */
   @OnClick(R.id.id_hs_hfqq)
   public void onCallClick() {
      try {
         // ACTION_DIAL opens the dialer with the number filled in but doesn't place the call;
         // failures such as no app to handle it are caught and logged.
         Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         startActivity(intent);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * 发送短信
    */
   @OnClick(R.id.id_hs_rjx)
   public void onMesClick() {

      // As in onCallClick, failures such as having no messaging app are swallowed.
      try {
         Uri uri = Uri.parse("smsto:" + phoneNumber);
         Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
         // The message body starts empty.
         intent.putExtra("sms_body", "");
         startActivity(intent);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Static and holding only a weak reference, so the registered receiver doesn't keep the
    * fragment reachable.
    */
   private static class HomeKeyReceiver extends BroadcastReceiver {
      public WeakReference<GiftCallBackActivity> activityRef;

      public HomeKeyReceiver(GiftCallBackActivity activity) {
         activityRef = new WeakReference<>(activity);
      }

      @Override
      public void onReceive(Context context, Intent intent) {
         String action = intent.getAction();
         if (!TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            return;
         }

         String reason = intent.getStringExtra("reason");
         // Only close-system-dialogs broadcasts whose reason extra is "homekey" finish the host;
         // any other reason is ignored.
         if (!TextUtils.equals(reason, "homekey")) {
            return;
         }

         GiftCallBackActivity activity = activityRef.get();
         if (activity == null) {
            return;
         }

         // The fragment may be detached, leaving no host activity to finish.
         Activity hostActivity = activity.getActivity();
         if (hostActivity != null) {
            hostActivity.finish();
         }

         // Clearing the reference makes later broadcasts return early at the null check.
         activityRef.clear();
      }
   }
}
