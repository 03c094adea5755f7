/*
 * Looks up the title and description TextViews once, when a row is created, so that binding only
 * has to set their text; it also keeps the adapter that built it.
 */
package com.cyrilio.calendar.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;

class PermissionViewHolder extends RecyclerView.ViewHolder {

    final TextView titleView, descriptionView;
    final PermissionAdapter adapter;

    PermissionViewHolder(PermissionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = (TextView) itemView.findViewById(R.id.permission_title);
        descriptionView = (TextView) itemView.findViewById(R.id.permission_description);
    }
}
