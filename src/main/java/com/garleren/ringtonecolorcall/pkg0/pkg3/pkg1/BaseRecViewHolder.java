/*
 * A plain RecyclerView view holder that only hands its item view to the superclass.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {
    public BaseRecViewHolder(final View itemView) {
        super(itemView);
    }
}
