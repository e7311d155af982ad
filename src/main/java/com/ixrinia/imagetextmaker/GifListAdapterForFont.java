/*
 * Lists font preview images from an array of drawable resource ids, one row per id, and marks rows
 * past the free range with a lock icon. setStickerList swaps the array and refreshes the list. A
 * tap on a row hands its position to the listener set by setOnClickListner, which must be set
 * before any tap.
 */
package com.ixrinia.imagetextmaker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class GifListAdapterForFont extends RecyclerView.Adapter<GifListAdapterForFont.GifListHolder> {

    private int gifList[];
    private Context mContext;

    public void setStickerList(int gifList[]) {
        this.gifList = gifList;
        notifyDataSetChanged();
    }


    public GifListAdapterForFont(int gifList[], Context context) {
        this.gifList = gifList;
        mContext = context;
    }

    @Override
    public GifListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.image_list_font, viewGroup, false);
        return new GifListHolder(view);
    }

    @Override
    public void onBindViewHolder(GifListHolder holder, final int position) {

        // Each entry must be a drawable resource id; the value at this position becomes the
        // preview image.
        holder.gifImageView.setImageResource(gifList[position]);
            holder.llGif.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListner.onClick(v, position);

                }
            });
            // Keeps this holder out of RecyclerView's reuse pool, so a row's view is not rebound
            // to another position while scrolling.
            holder.setIsRecyclable(false);
            // The first 20 fonts are free; the rest show a lock icon.
            if(position<20)
            {
                holder.lockImage.setVisibility(View.INVISIBLE);
            }
            else
            {
                holder.lockImage.setVisibility(View.VISIBLE);
            }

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
        ImageView gifImageView,lockImage;

        GifListHolder(View itemView) {
            super(itemView);
            llGif = itemView.findViewById(R.id.ll_gif);
            gifImageView = (ImageView) itemView.findViewById(R.id.gifImageViewFont);
            lockImage = (ImageView) itemView.findViewById(R.id.lockImage);
        }
    }

    public OnClickListner onClickListner;

    public void setOnClickListner(OnClickListner onClickListner) {
        this.onClickListner = onClickListner;
    }
}
