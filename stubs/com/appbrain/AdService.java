package com.appbrain;

import android.content.Context;
import android.view.View;
import android.widget.ListAdapter;

/** Stand-in for AppBrain's ad service: lists get no ad rows, and there is no offer wall. */
public class AdService {

    public AdListAdapter wrapListAdapter(Context context, ListAdapter adapter) {
        return new AdListAdapter(adapter);
    }

    public AdListAdapter wrapListAdapter(Context context, ListAdapter adapter, AdListAdapter.AdLayoutCreator layoutCreator,
                                         int iconId, int titleId, int descriptionId) {
        return new AdListAdapter(adapter);
    }

    /** The view's clicks go to the offer wall from now on, and with no offer wall here they do nothing. */
    public void setOfferWallClickListener(Context context, View view) {
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
    }
}
