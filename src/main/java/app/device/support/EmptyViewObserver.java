/*
 * Keeps an empty-state view and a list in step with the adapter. Every adapter change notification
 * goes to one check of the item count, which shows exactly one of the two views.
 */
package app.device.support;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.EmptyRecyclerView;

public class EmptyViewObserver extends RecyclerView.AdapterDataObserver { public final EmptyRecyclerView view;
    
    public EmptyViewObserver(EmptyRecyclerView view) {
        this.view = view;
    }
    
    @Override
    public void onChanged() {
        // With zero items the empty view is shown and the list is hidden, for example after the
        // last row is removed. Any count above zero reverses both, so the two are never visible
        // together. The adapter must be set before any notification, because its count is read
        // without a check.
        if (view.getAdapter().getItemCount() == 0) {
            EmptyRecyclerView.getEmptyView(view).setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        } else {
            EmptyRecyclerView.getEmptyView(view).setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // Ranged notifications ignore their positions and recount the whole adapter through
        // onChanged.
        onChanged();
    }
    
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onChanged();
    }
    
    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }
    
    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
    
    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }
}
