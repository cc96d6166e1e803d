/*
 * Base for fragments that inflate a layout chosen by the subclass and bind its views with
 * ButterKnife. The lifecycle callbacks run the subclass hooks in a fixed order. initParams runs at
 * the end of onCreate. Then onCreateView inflates the layout from getLayoutId, binds it and passes
 * it to initViews. Last, onActivityCreated calls initData. The binding is kept in unbinder and
 * released in onDestroy.
 */
package com.ixvoro.colorcall.ringtone.editor.pkg0.pkg2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    public static float countA = 301.0F;
    public static boolean counterA = true;

    public Context mContext;
    public Unbinder unbinder;

    /**
     * Layout resource that onCreateView inflates; each subclass must return a valid id.
     */
    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countA += 1.0F;
        counterA = !counterA;
        countA += 1.0F;
        // Set before initParams so that hook can already use the hosting activity; onCreateView
        // also inflates through it.
        mContext = getActivity();
        countA += 1.0F;
        counterA = !counterA;
        countA += 1.0F;
        initParams();
        countA += 1.0F;
        counterA = !counterA;
        countA += 1.0F;
    }

    public void initParams() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        countA += 1.0F;
        counterA = !counterA;
        countA += 1.0F;
        // Inflated with a null parent, so the container argument is not used and the root
        // element's layout_ attributes have no parent params to apply to.
        View view = LayoutInflater.from(mContext).inflate(this.getLayoutId(), (ViewGroup) null);
        countA += 1.0F;
        counterA = !counterA;
        countA += 1.0F;
        // Bound before initViews so subclasses can rely on their ButterKnife fields there.
        this.unbinder = ButterKnife.bind(this, view);
        countA += 1.0F;
        counterA = !counterA;
        countA += 1.0F;
        initViews(view);
        countA += 1.0F;
        counterA = !counterA;
        countA += 1.0F;
        return view;
    }

    public void initViews(View view) {
        countA += 1.0F;
        counterA = !counterA;
        countA += 1.0F;
    }

    /**
     * Hook run from onActivityCreated, after onCreateView has returned the view.
     */
    public void initData() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        countA += 1.0F;
        counterA = !counterA;
        countA += 1.0F;
        initData();
        countA += 1.0F;
        counterA = !counterA;
        countA += 1.0F;
    }

    @Override
    public void onResume() {
        super.onResume();
        countA += 1.0F;
        counterA = !counterA;
        countA += 1.0F;
    }

    @Override
    public void onDestroy() {
        // unbinder is still null when no view was ever created, so there is nothing to release.
        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDestroy();
    }
}
