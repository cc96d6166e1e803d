/*
 * A RecyclerView that hands an adapter-data observer to each adapter set on it and keeps a
 * separate empty view. The observer is constructed with this view and can read the empty view
 * through the static getEmptyView. setAdapter fires it once right away, so the initial data is
 * applied without waiting for a change.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.R;
import androidx.recyclerview.widget.RecyclerView;

import app.device.support.EmptyViewObserver;

public class EmptyRecyclerView extends RecyclerView {
    public View emptyView;
    /**
     * Created with this view before any constructor body runs, so it exists for every setAdapter
     * call.
     */
    public AdapterDataObserver observer = new EmptyViewObserver(EmptyRecyclerView.this);

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        // Uses the RecyclerView library's default style attribute, matching what the plain
        // two-argument RecyclerView constructor applies.
        super(context, attrs, R.attr.recyclerViewStyle);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static View getEmptyView(EmptyRecyclerView view) {
        return view.emptyView;
    }

    /**
     * Registering the same observer twice makes the adapter throw IllegalStateException, which is
     * caught and printed. The final onChanged call runs even for a null adapter.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            try {
                adapter.registerAdapterDataObserver(observer);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        observer.onChanged();
    }

    /**
     * The view is added to the root view, so it must have no parent yet, and the root must be a
     * ViewGroup, or these calls throw.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        ((ViewGroup) getRootView()).addView(this.emptyView);
    }

    /**
     * Has effect only after setEmptyView; a null listener leaves any existing click listener in
     * place.
     */
    public void setOnEmptyViewOnClickListener(OnClickListener listener) {
        if (emptyView != null && listener != null) {
            emptyView.setOnClickListener(listener);

        }

    }
}
