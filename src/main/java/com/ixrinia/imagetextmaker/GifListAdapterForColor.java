/*
 * Shows one swatch for each entry of a string array of colour codes, painting each row's image
 * background with the parsed colour. setStickerList swaps in a new array and refreshes the whole
 * list. Taps on a row are forwarded, with the row's position, to the listener set by
 * setOnClickListner.
 */
package com.ixrinia.imagetextmaker;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class GifListAdapterForColor extends RecyclerView.Adapter<GifListAdapterForColor.GifListHolder> {

    /**
     * Colour strings, one per row; a null or empty array gives zero rows.
     */
    private String gifList[];
    private Context mContext;

    public void setStickerList(String gifList[]) {
        this.gifList = gifList;
        notifyDataSetChanged();
    }

    public GifListAdapterForColor(String gifList[], Context context) {
        this.gifList = gifList;
        mContext = context;
    }

    @Override
    public GifListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.image_list_color, viewGroup, false);
        return new GifListHolder(view);
    }

    @Override
    public void onBindViewHolder(GifListHolder holder, final int position) {
        // Color.parseColor accepts forms such as "#FF0000" and throws IllegalArgumentException on
        // a string it cannot parse, so every entry must be a valid colour code.
        holder.gifImageView.setBackgroundColor(Color.parseColor(gifList[position]));
        holder.llGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be set before any tap, since it is called without a null check.
                onClickListner.onClick(v, position);

            }
        });
    }

    @Override
    public int getItemCount() {
        if (gifList != null && gifList.length > 0) {
            return gifList.length;
        }
        return 0;
    }

    class GifListHolder extends RecyclerView.ViewHolder {

        public LinearLayout llGif;
        ImageView gifImageView;

        GifListHolder(View itemView) {
            super(itemView);
            llGif = itemView.findViewById(R.id.ll_gif);
            gifImageView = (ImageView) itemView.findViewById(R.id.gifImageViewColor);
        }
    }

    public OnClickListner onClickListner;

    public void setOnClickListner(OnClickListner onClickListner) {
        this.onClickListner = onClickListner;
    }
}
