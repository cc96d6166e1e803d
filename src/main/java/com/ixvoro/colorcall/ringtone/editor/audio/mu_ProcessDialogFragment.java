package com.ixvoro.colorcall.ringtone.editor.audio;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ui.loading.LoadingDialog;

import com.ixvoro.colorcall.ringtone.editor.R;

public class mu_ProcessDialogFragment extends DialogFragment {
    /**
     * Read only in onCreateDialog, so it must be set before the dialog is shown. It is kept in the
     * saved state, so a recreated fragment shows the same style.
     */
    public int dialogStyle = 0;// 0 — ProgressDialog, иначе LoadingDialog

    @SuppressLint("ResourceType")
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            dialogStyle = savedInstanceState.getInt("dialogStyle", dialogStyle);
        }
        Bundle args = getArguments();// Получение аргументов из Bundle.
        // The fragment needs an arguments Bundle; getArguments() returns null when none were set,
        // and this line then throws.
        String text = args.getString("text");
        Dialog dialog;
        if (dialogStyle == 0) {
            dialog = new ProgressDialog(getActivity());// ProgressDialog — это диалоговое окно, показывающее процесс загрузки или выполнения задачи.
            ((ProgressDialog) dialog).setMessage(text);// установка текста
        } else {
            Context context = getContext();
            dialog = new LoadingDialog(context, R.style.EditorLoadingDialog); //  кастомным диалоговым окном LoadingDialog.
            dialog.setTitle("");
            dialog.setContentView(R.layout.dialog_loading);// Установка контейнера для кастомного макета.
            // Missing or empty text hides the label rather than showing a blank line.
            if (text != null && text.length() != 0) {
                TextView textView = (TextView) dialog.findViewById(R.id.loading_text);// TextView, который отображает текст в диалоге.
                textView.setText(text);
            } else {
                dialog.findViewById(R.id.loading_text).setVisibility(View.GONE);
            }

            // The back press is blocked only in this branch; a touch outside is blocked for both
            // styles. The fragment's flag is set, as the fragment applies it to the dialog after
            // this method.
            setCancelable(false);//диалоговое окно не может быть закрыто кнопкой "Назад"
            dialog.setOnCancelListener(null);
            // Centered, with a light 0.2 dim behind it.
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.dimAmount = .2f;// сделав его полупрозрачным.
            dialog.getWindow().setAttributes(lp);//применение изменений состояния
        }

        dialog.setCanceledOnTouchOutside(false); //диалоговое окно не может быть закрыто нажатием за его пределами

        // Runs after the dialog is built but before it is returned and shown.
        onDialogReady();// Событие, вызываемое после создания диалога.

        return dialog;
    }

    public void onDialogReady() {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("dialogStyle", dialogStyle);
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }
}
