/*
 * Backs a RecyclerView list that always has 53 rows. Each row is inflated from the image_list
 * layout and labelled with its one-based number. Taps on a row's container go to the listener set
 * through setOnClickListner, along with the row's zero-based position.
 */
package com.ixrinia.imagetextmaker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GifListAdapter extends RecyclerView.Adapter<GifListAdapter.GifListHolder> {

    private Context mContext;
    /**
     * Overwritten on every bind with the newest label number, so it does not hold the value of any
     * one row.
     */
    int pos;

    // The list itself is not kept; the adapter always shows a fixed number of items.
    public void setStickerList(int gifList[]) {
        notifyDataSetChanged();
    }

    public GifListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public GifListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.image_list, viewGroup, false);
        return new GifListHolder(view);
    }

    @Override
    public void onBindViewHolder(GifListHolder holder, final int position) {
        // The label is one-based: position 0 shows "1" and position 52 shows "53".
        pos = position + 1;
        holder.tv_animation_no.setText(pos + "");
        holder.llGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the zero-based position, not the label. A listener must be set before any
                // tap, or this call fails on null.
                onClickListner.onClick(v, position);
            }
        });
    }

    class GifListHolder extends RecyclerView.ViewHolder {

        public LinearLayout llGif;
        TextView tv_animation_no;

        GifListHolder(View itemView) {
            super(itemView);
            llGif = itemView.findViewById(R.id.ll_gif);
            tv_animation_no = itemView.findViewById(R.id.tv_animation_no);
        }
    }

    public OnClickListner onClickListner;

    public void setOnClickListner(OnClickListner onClickListner) {
        this.onClickListner = onClickListner;
    }

    @Override
    public int getItemCount() {
        return 53;
    }
}
