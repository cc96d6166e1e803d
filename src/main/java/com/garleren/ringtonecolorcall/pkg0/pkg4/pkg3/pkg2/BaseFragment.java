/*
 * Base fragment that creates its holder once the host activity exists, binds the fragment to it
 * and drops that binding on destroy. Subclasses provide the holder through createHolder.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.device.support.WeakHolder;

import java.lang.ref.WeakReference;

public abstract class BaseFragment<V, P extends WeakHolder> extends Fragment {
    public static double stepCounter = 734.0;
    public P holder;

    /**
     * Called from onActivityCreated, so holder is null until that callback has run.
     */
    public abstract P createHolder();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        stepCounter += 1.0;
        holder = createHolder();
        stepCounter += 1.0;

        // The fragment is attached only when the new holder has no live reference.
        if (!holder.isReferenceAlive()) {
            holder.set(this);
            stepCounter += 1.0;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onActivityCreated ran, when holder was
        // never created.
        if (null != holder && holder.isReferenceAlive()) {
            WeakReference reference = holder.ref;
            if (reference != null) {
                reference.clear();
                holder.ref = null;
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        stepCounter += 1.0;
    }

}
