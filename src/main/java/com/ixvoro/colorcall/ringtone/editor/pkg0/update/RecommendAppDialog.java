/*
 * Dialog that shows recommendation text and an image taken from UpdateChecker's static fields when
 * it is created. The OK label forwards to the listener, which must also be a
 * MarketRecommendListener, while the cancel label only dismisses.
 */
package com.ixvoro.colorcall.ringtone.editor.pkg0.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.colorcall.ringtone.editor.R;

import app.ui.listener.MarketRecommendListener;
import app.update.UpdateChecker;
import com.bumptech.glide.Glide;

public class RecommendAppDialog extends Dialog{

    public OnUpdateClickListener listener;

    public RecommendAppDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preference_dialog_rate);
        // Constructs the matching RecommendAppDialog_ViewBinding, which wires both labels' clicks
        // to the methods below.
        ButterKnife.bind(this);

        TextView mTitle = findViewById(R.id.title);
        TextView mDesc = findViewById(R.id.desc);
        TextView mLabel = findViewById(R.id.label_ok);

        // Values are read once here, so later changes to UpdateChecker do not show in a dialog
        // already created.
        mTitle.setText(UpdateChecker.title);
        mDesc.setText(UpdateChecker.description);
        mLabel.setText(UpdateChecker.action);
        ImageView ivLogo = findViewById(R.id.iv_logo);
        // Glide loads imageUrl asynchronously, so the logo may fill in after the text.
        Glide.with(getContext()).load(UpdateChecker.imageUrl).into(ivLogo);
    }

    @OnClick(R.id.label_ok)
    public void onDialogYesClose(){
        // With no listener set, OK does nothing and the dialog stays open; a listener that is not
        // a MarketRecommendListener throws ClassCastException here.
        if (listener != null){
            ((MarketRecommendListener) listener).onRecommendOkClick();
        }
    }

    @OnClick(R.id.label_cancel)
    public void onNoClick(){
        dismiss();
    }

    public void setOnUpdateClickListener(OnUpdateClickListener listener) {
        this.listener = listener;
    }

    /**
     * Empty type; onDialogYesClose casts it to MarketRecommendListener to call it.
     */
    public interface  OnUpdateClickListener{
    }
}
