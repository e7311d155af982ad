/*
 * Presents one image row per drawable resource id in the array, using the same image_list_music
 * layout and image view id as GifListAdapterForSound. Replacing the array through setStickerList
 * refreshes every row. Tapping a row sends the view and its zero-based position to the listener
 * registered with setOnClickListner.
 */
package com.ixrinia.imagetextmaker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class GifListAdapterForSticker  extends RecyclerView.Adapter<GifListAdapterForSticker.GifListHolder>{

    /**
     * Drawable ids, one per row; a null or empty array gives zero rows.
     */
    private int gifList[];
    private Context mContext;

    public void setStickerList(int gifList[]) {
        this.gifList = gifList;
        notifyDataSetChanged();
    }

    public GifListAdapterForSticker(int[] gifList, Context context) {
        this.gifList = gifList;
        mContext = context;
    }

    @Override
    public GifListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.image_list_music, viewGroup, false);
        return new GifListHolder(view);
    }

    @Override
    public void onBindViewHolder(GifListHolder holder, final int position) {

        // setImageResource needs a valid drawable id at each position, because the row count comes
        // straight from this array's length.
        holder.gifImageView.setImageResource(gifList[position]);
            holder.llGif.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListner.onClick(v, position);

                }
            });
            // Held out of the reuse pool, so each bound holder keeps its own row.
            holder.setIsRecyclable(false);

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
            gifImageView = (ImageView) itemView.findViewById(R.id.gifImageViewMusic);
        }
    }

    public OnClickListner onClickListner;

    public void setOnClickListner(OnClickListner onClickListner) {
        this.onClickListner = onClickListner;
    }
}
