/*
 * Promo panel whose show and load do nothing and whose RecyclerView adapter always reports zero
 * items.
 */
package org.tornetix.shue.kina;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Promo panel backed by a RecyclerView.
 */
public class RecyclerPanel extends AdComponents.BasePromo {
    private RecyclerView recyclerView;

    public RecyclerPanel(Context context) {
        super(context);
    }

    @Override
    public void show(Activity activity) {
    }

    /**
     * With a count of zero, a RecyclerView given this adapter asks it to create or bind no
     * holders, so onCreateViewHolder and onBindViewHolder are not reached.
     */
    private RecyclerView.Adapter<ItemHolder> adapter = new RecyclerView.Adapter<ItemHolder>() {
        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(null);
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 0;
        }
    };


    /**
     * Holder type that only passes its view to RecyclerView.ViewHolder.
     */
    private class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }
    }


    @Override
    public void load() {

    }
}
