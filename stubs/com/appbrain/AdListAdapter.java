package com.appbrain;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

/**
 * Stand-in for AppBrain's list wrapper: it adds no ad rows, so it shows the wrapped adapter's rows
 * at their own positions and passes on its change notifications.
 */
public class AdListAdapter extends BaseAdapter {

    public interface AdLayoutCreator {
        View createLayout();
    }

    private final ListAdapter adapter;

    AdListAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    public int getCount() {
        return adapter.getCount();
    }

    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return adapter.getView(position, convertView, parent);
    }
}
