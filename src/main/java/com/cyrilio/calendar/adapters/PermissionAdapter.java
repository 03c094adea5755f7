/*
 * Feeds a RecyclerView with permission entries. Each row is inflated from item_permission, and
 * binding copies an entry's title and description into the holder's two TextViews.
 */
package com.cyrilio.calendar.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.entity.PermissionItem;

import java.util.List;

/**
 * description 权限列表设置适配器
 */
public class PermissionAdapter extends RecyclerView.Adapter<PermissionViewHolder> {
    /**
     * Kept exactly as passed; a null list shows zero rows.
     */
    private List<PermissionItem> items;

    public PermissionAdapter(List<PermissionItem> items) {
        this.items = items;
    }

    @Override
    public PermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PermissionViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission, parent, false));
    }

    @Override
    public void onBindViewHolder(PermissionViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, so this get never runs on a null
        // list.
        PermissionItem data = items.get(position);
        holder.titleView.setText(data.getPermissionTitle());
        holder.descriptionView.setText(data.getPermissionDescription());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
