/*
 * Shows a full-screen dialog with a dimmed, transparent, untitled window and hidden navigation
 * bar, whose message is built in three colored pieces. The Android callback order matters:
 * onCreateView configures the window, inflates the layout and stores messageView, then
 * onActivityCreated fills messageView with the styled text. System UI visibility changes on the
 * decor view go to a RecommendDialogUiListener given this dialog.
 */
package com.garleren.ringtonecolorcall;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.call.RecommendDialogUiListener;

public class RecommendDialog extends DialogFragment {

    public static char hintIndex = 'h';
    public static float offsetX = 403f;
    public static float offsetY = 301f;
    /**
     * Set in onCreateView and read in onActivityCreated, so it stays null until the view has been
     * created.
     */
    public TextView messageView;

    interface ClickListener{
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each piece gets its own span before being appended, so the builder keeps the piece's
        // color and style and other pieces are unaffected.
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        SpannableString start = new SpannableString("You get a ");
        // Eight hex digits are read as AARRGGBB, so "#ff333333" is an opaque dark gray.
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#ff333333"));
        start.setSpan(fcs, 0, start.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.append(start);

        SpannableString center = new SpannableString("new theme,");
        // Six hex digits are read as RRGGBB with full opacity, so this is red ff, green 11, blue
        // 61.
        ForegroundColorSpan fcs1 = new ForegroundColorSpan(Color.parseColor("#ff1161"));
        center.setSpan(fcs1, 0, center.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Only the middle piece is bold; the two outer pieces keep normal weight.
        center.setSpan(new StyleSpan(Typeface.BOLD), 0, center.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.append(center);

        SpannableString end = new SpannableString("Let try it~");
        ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.parseColor("#ff333333"));
        end.setSpan(fcs2, 0, end.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.append(end);
        // Relies on onCreateView having already run and found the message view.
        messageView.setText(spannable);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        hintIndex ++;offsetX +=1;hintIndex ++;offsetY +=1;hintIndex ++;offsetX +=1;hintIndex ++;
        // getDialog() only has a value while this fragment is shown as a dialog; otherwise this
        // line throws.
        Window window = getDialog().getWindow();
        hintIndex ++;offsetX +=1;hintIndex ++;offsetY +=1;hintIndex ++;offsetX +=1;hintIndex ++;
        hintIndex ++;offsetX +=1;hintIndex ++;offsetY +=1;hintIndex ++;offsetX +=1;hintIndex ++;
        // A window feature can only be requested before content is set on the window, so this runs
        // before the inflated view is returned.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        hintIndex ++;offsetX +=1;hintIndex ++;offsetY +=1;hintIndex ++;offsetX +=1;hintIndex ++;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hintIndex ++;offsetX +=1;hintIndex ++;offsetY +=1;hintIndex ++;offsetX +=1;hintIndex ++;
        // Hides the navigation bar; the listener added below receives later visibility changes.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        hintIndex ++;offsetX +=1;hintIndex ++;offsetY +=1;hintIndex ++;offsetX +=1;hintIndex ++;
        WindowManager.LayoutParams params = window.getAttributes();
        hintIndex ++;offsetX +=1;hintIndex ++;offsetY +=1;hintIndex ++;offsetX +=1;hintIndex ++;
        // 0.85 darkens what lies behind the dialog to 85%; it applies only with FLAG_DIM_BEHIND,
        // added below.
        params.dimAmount = 0.85f;
        hintIndex ++;offsetX +=1;hintIndex ++;offsetY +=1;hintIndex ++;offsetX +=1;hintIndex ++;
        window.setAttributes(params);
        hintIndex ++;offsetX +=1;hintIndex ++;offsetY +=1;hintIndex ++;offsetX +=1;hintIndex ++;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        hintIndex ++;offsetX +=1;hintIndex ++;offsetY +=1;hintIndex ++;offsetX +=1;hintIndex ++;
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new RecommendDialogUiListener(this));
        hintIndex ++;offsetX +=1;hintIndex ++;offsetY +=1;hintIndex ++;offsetX +=1;hintIndex ++;
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View content = inflater.inflate(R.layout.xml_hs_qfdtzy_wjhtrrjsi_infqtl, container, false);
        hintIndex ++;offsetX +=1;hintIndex ++;offsetY +=1;hintIndex ++;offsetX +=1;hintIndex ++;
        messageView = content.findViewById(R.id.id_hs_ynu);
        hintIndex ++;offsetX +=1;hintIndex ++;offsetY +=1;hintIndex ++;offsetX +=1;hintIndex ++;
        return content;
    }

    public void setOnClickListener(ClickListener listener) {
    }

}
