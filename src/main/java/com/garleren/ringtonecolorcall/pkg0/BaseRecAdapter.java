/*
 * Generic base for RecyclerView adapters over a list. Subclasses build an empty holder in
 * createHolder and fill it in bindItem. This class sets each new item view to full width and
 * wrapped height, and keeps the parent's Context for inflateView.
 */
package com.garleren.ringtonecolorcall.pkg0;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.BaseRecViewHolder;

import java.util.List;

public abstract class BaseRecAdapter<T, K extends BaseRecViewHolder> extends RecyclerView.Adapter<K> {

    public Context context;

    public List<T> items;

    public BaseRecAdapter(List<T> items) {
        this.items = items;
    }

    public View inflateView(int id) {
        // Inflates without a parent, so root layout params from the XML are dropped and replaced
        // in onCreateViewHolder. Needs context, which is set only after onCreateViewHolder has
        // run.
        return LayoutInflater.from(context).inflate(id, null);
    }

    @Override
    public K onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stored before createHolder, so a subclass can call inflateView inside createHolder.
        this.context = viewGroup.getContext();
        K itemHolder = createHolder();
        if (itemHolder != null && itemHolder.itemView != null) {
            itemHolder.itemView.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            );
        }
        return itemHolder;
    }

    public abstract K createHolder();

    @Override
    public void onBindViewHolder(K holder, int position) {
        bindItem(holder, items.get(position), position);
    }

    public abstract void bindItem(K holder, T model, int adapterPosition);

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return items == null ? 0 : items.size();
    }


}
