/*
 * Stand-in for the AndroidSwipeLayout library (com.daimajia.swipe:library), which is not served
 * here: a list adapter whose subclass makes a row (generateView) and fills it (fillValues); a
 * reused row's SwipeLayout (found by getSwipeLayoutResourceId) is closed before it is filled.
 */
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SwipeLayout;

public abstract class BaseSwipeAdapter extends BaseAdapter {

    public abstract int getSwipeLayoutResourceId(int position);

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = generateView(position, parent);
        } else {
            // A reused row is always closed here; the library's item manager instead remembers
            // which positions are open and restores that state.
            View swipe = view.findViewById(getSwipeLayoutResourceId(position));
            if (swipe instanceof SwipeLayout) {
                ((SwipeLayout) swipe).close();
            }
        }
        fillValues(position, view);
        return view;
    }
}
