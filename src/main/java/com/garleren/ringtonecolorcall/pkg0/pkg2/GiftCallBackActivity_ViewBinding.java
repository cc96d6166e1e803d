/*
 * ButterKnife binding for the callback fragment. The constructor looks up each required view in
 * the inflated layout, stores it in the fragment's matching field, and attaches debounce listeners
 * to the call and message views. unbind reverses all of it and may run only once per binding,
 * since a second call finds target null and throws.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.call.ui.GiftCallDebounceListener;
import app.call.ui.GiftMessageDebounceListener;

import com.garleren.ringtonecolorcall.R;

public class GiftCallBackActivity_ViewBinding implements Unbinder {
   public GiftCallBackActivity target;

   public View callView;
   public View messageView;

   /**
    * Each required lookup throws if its id is missing from the layout or, for the typed lookups,
    * if the view isn't of the given type.
    */
   @UiThread
   public GiftCallBackActivity_ViewBinding(GiftCallBackActivity target, View source) {
      this.target = target;

      View view;
      target.state = Utils.findRequiredViewAsType(source, R.id.id_hs_xyfyj, "field 'state'", TextView.class);
      target.number = Utils.findRequiredViewAsType(source, R.id.id_hs_szrgjw, "field 'number'", TextView.class);
      target.detail = Utils.findRequiredViewAsType(source, R.id.id_hs_ijyfnq, "field 'detail'", TextView.class);
      target.button = Utils.findRequiredViewAsType(source, R.id.id_hs_gzyyts, "field 'button'", Button.class);
      target.close = Utils.findRequiredViewAsType(source, R.id.id_hs_hqtxj, "field 'close'", ImageView.class);
      target.giftContent = Utils.findRequiredView(source, R.id.id_hs_lnky_htsyjsy, "field 'giftContent'");
      target.giftTipChangeContent = Utils.findRequiredView(source, R.id.tip_change_theme, "field 'giftTipChangeContent'");
      target.tipChangeThemeTxt = Utils.findRequiredViewAsType(source, R.id.tip_change_theme_txt, "field 'tipChangeThemeTxt'", TextView.class);
      target.detailHead = Utils.findRequiredView(source, R.id.id_hs_ijyfnq_mjfi, "field 'detailHead'");
      target.tvCallbackGiftDesc = Utils.findRequiredViewAsType(source, R.id.id_hs_ya_hfqqgfhp_lnky_ijxh, "field 'tvCallbackGiftDesc'", TextView.class);
      target.detail_icon = Utils.findRequiredViewAsType(source, R.id.id_hs_ijyfnq_nhts, "field 'detail_icon'", ImageView.class);
      target.detail_showimg = Utils.findRequiredViewAsType(source, R.id.id_hs_ijyfnq_hfqq_xmtbnrl, "field 'detail_showimg'", ImageView.class);
      target.giftContentImage = Utils.findRequiredView(source, R.id.id_gift_content_image, "field 'giftContentImage'");

      // The clicked views are kept in callView and messageView so unbind can detach their listeners.
      view = Utils.findRequiredView(source, R.id.id_hs_hfqq, "field 'call' and method 'onCallClick'");
      // The cast only checks that the call view is a TextView.
      TextView call = Utils.castView(view, R.id.id_hs_hfqq, "field 'call'", TextView.class);
      callView = view;
      // Clicks go through GiftCallDebounceListener, which gets both this binding and the fragment.
      view.setOnClickListener(new GiftCallDebounceListener(this, target));
      view = Utils.findRequiredView(source, R.id.id_hs_rjx, "method 'onMesClick'");
      messageView = view;
      view.setOnClickListener(new GiftMessageDebounceListener(this, target));

   }

   @Override
   @CallSuper
   public void unbind() {
      GiftCallBackActivity target = this.target;
      // A second unbind finds target already null and throws.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      // target is cleared first, so the check above catches a repeat call.
      this.target = null;

      // Nulling the fields drops the fragment's references to its views.
      target.state = null;
      target.number = null;
      target.detail = null;
      target.button = null;
      target.close = null;
      target.giftContent = null;
      target.giftTipChangeContent = null;
      target.tipChangeThemeTxt = null;
      target.detailHead = null;
      target.tvCallbackGiftDesc = null;
      target.detail_icon = null;
      target.detail_showimg = null;
      target.giftContentImage = null;

      // Detaching the listeners drops the views' references to listeners that hold this binding
      // and the fragment.
      callView.setOnClickListener(null);
      callView = null;
      messageView.setOnClickListener(null);
      messageView = null;
   }
}
