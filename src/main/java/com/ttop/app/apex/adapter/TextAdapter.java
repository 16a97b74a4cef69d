/*
 * Backs a RecyclerView with a list of arbitrary items, each in the platform's one-line text row.
 * Subclasses override label to choose the text.
 */
package com.ttop.app.apex.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** One-line rows showing each item's label; a tap hands the item to onClick. */
public class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and replaceable. Nothing here watches it, so whoever changes it must notify the
     * adapter.
     */
    public List<Object> dataSet;
    private final Consumer<Object> onClick;

    public TextAdapter(List<Object> dataSet, Consumer<Object> onClick) {
        this.dataSet = dataSet;
        this.onClick = onClick;
    }

    protected CharSequence label(Object item) {
        // String.valueOf gives "null" for a null item instead of throwing.
        return String.valueOf(item);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = dataSet.get(position);
        ((TextView) holder.itemView).setText(label(item));
        // The item is captured at bind time, so a tap reports the item the row last showed.
        holder.itemView.setOnClickListener(v -> onClick.accept(item));
    }
}
