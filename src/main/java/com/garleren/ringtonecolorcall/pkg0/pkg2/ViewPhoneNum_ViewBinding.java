/*
 * Binds a ViewPhoneNum to its inflated layout in the ButterKnife style. The constructor finds the
 * grid layout and number text view and stores them in the target's fields. It then finds twelve
 * button views, keeps each in a field of this binding, and gives each a click listener built from
 * this binding and the target. unbind reverses all of it, clearing the target's two fields and
 * every button's listener and reference. The binding is one-shot: construct once and unbind once,
 * both on the UI thread.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg2;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.call.ui.Num0ClickListener;
import app.call.ui.Num10ClickListener;
import app.call.ui.Num11ClickListener;
import app.call.ui.Num1ClickListener;
import app.call.ui.Num2ClickListener;
import app.call.ui.Num3ClickListener;
import app.call.ui.Num4ClickListener;
import app.call.ui.Num5ClickListener;
import app.call.ui.Num6ClickListener;
import app.call.ui.Num7ClickListener;
import app.call.ui.Num8ClickListener;
import app.call.ui.Num9ClickListener;

import com.garleren.ringtonecolorcall.R;

public class ViewPhoneNum_ViewBinding implements Unbinder {
  /**
   * The bound view, kept only until unbind, which sets it to null; a null here is how a second
   * unbind is detected.
   */
  public ViewPhoneNum target;

  /**
   * Each numN button field keeps the view found for that button so unbind can later remove its
   * click listener and drop the reference.
   */
  public View num1Button;

  public View num2Button;

  public View num3Button;

  public View num4Button;

  public View num5Button;

  public View num6Button;

  public View num7Button;

  public View num8Button;

  public View num9Button;

  public View num0Button;

  public View num10Button;

  public View num11Button;

  /**
   * Lookups run in the order shown, so a missing id aborts binding partway, and any target fields
   * assigned before it stay set.
   */
  @UiThread
  public ViewPhoneNum_ViewBinding(ViewPhoneNum target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.mGridLayout = Utils.findRequiredViewAsType(source, R.id.id_hs_rfns_lwni, "field 'mGridLayout'", GridLayout.class);
    target.number_show = Utils.findRequiredViewAsType(source, R.id.id_hs_szrgjw_xmtb, "field 'number_show'", TextView.class);
    View view;
    // findRequiredView throws when the id is absent, so a layout missing any of these ids fails
    // while binding rather than on a click; the description string serves only that message.
    view = Utils.findRequiredView(source, R.id.id_hs_szr6, "method 'onNum1Click'");
    num1Button = view;
    // Each listener is built with this binding and the target; every button below repeats this
    // find, store and attach pattern with its own id and listener class.
    view.setOnClickListener(new Num1ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.id_hs_szr7, "method 'onNum2Click'");
    num2Button = view;
    view.setOnClickListener(new Num2ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.id_hs_szr8, "method 'onNum3Click'");
    num3Button = view;
    view.setOnClickListener(new Num3ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.id_hs_szr9, "method 'onNum4Click'");
    num4Button = view;
    view.setOnClickListener(new Num4ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.id_hs_szr0, "method 'onNum5Click'");
    num5Button = view;
    view.setOnClickListener(new Num5ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.id_hs_szr1, "method 'onNum6Click'");
    num6Button = view;
    view.setOnClickListener(new Num6ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.id_hs_szr2, "method 'onNum7Click'");
    num7Button = view;
    view.setOnClickListener(new Num7ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.id_hs_szr3, "method 'onNum8Click'");
    num8Button = view;
    view.setOnClickListener(new Num8ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.id_hs_szr4, "method 'onNum9Click'");
    num9Button = view;
    view.setOnClickListener(new Num9ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.id_hs_szr5, "method 'onNum0Click'");
    num0Button = view;
    view.setOnClickListener(new Num0ClickListener(this, target));
    // The tenth and eleventh buttons follow the same pattern with their own ids and listener
    // classes.
    view = Utils.findRequiredView(source, R.id.id_hs_szr65, "method 'onNum10Click'");
    num10Button = view;
    view.setOnClickListener(new Num10ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.id_hs_szr66, "method 'onNum11Click'");
    num11Button = view;
    view.setOnClickListener(new Num11ClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPhoneNum target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridLayout = null;
    target.number_show = null;

    // Each listener is removed before its field is nulled; reversing the two steps would call
    // setOnClickListener on a null reference.
    num1Button.setOnClickListener(null);
    num1Button = null;
    num2Button.setOnClickListener(null);
    num2Button = null;
    num3Button.setOnClickListener(null);
    num3Button = null;
    num4Button.setOnClickListener(null);
    num4Button = null;
    num5Button.setOnClickListener(null);
    num5Button = null;
    num6Button.setOnClickListener(null);
    num6Button = null;
    num7Button.setOnClickListener(null);
    num7Button = null;
    num8Button.setOnClickListener(null);
    num8Button = null;
    num9Button.setOnClickListener(null);
    num9Button = null;
    num0Button.setOnClickListener(null);
    num0Button = null;
    num10Button.setOnClickListener(null);
    num10Button = null;
    num11Button.setOnClickListener(null);
    num11Button = null;
  }
}
