/*
 * Binds the saved items into RecyclerView cells and decides what a tap does. Each cell's image
 * comes from HomePageActivity.bitmapArrayList at the same position, so that list must line up with
 * items. A tap while offline goes straight to the host's OnClickListner. Online, a counter kept in
 * SharedPreferences switches between opening the item directly and first showing a progress dialog
 * and then a Facebook interstitial. In that second case, the item opens once the ad is dismissed
 * or fails. setOnClickListner must be called before any tap, since every path ends in
 * onClickListner.
 */
package com.ixrinia.imagetextmaker.MyFolder;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ixrinia.imagetextmaker.HomePageActivity;
import com.ixrinia.imagetextmaker.OnClickListner;
import com.ixrinia.imagetextmaker.R;
import com.ixrinia.imagetextmaker.IxriniaAdService;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

public class MyFolderAdapter extends RecyclerView.Adapter<MyFolderAdapter.GifListHolder> {
    LayoutInflater inflater;
    private Random mRandom = new Random();
    Dialog dialog;
    /**
     * Click counter read from preferences; this class only ever stores 0 and 1.
     */
    int folderCount = 0;
    Context context;
    /**
     * Created anew for each ad-showing tap; the listener shows it as soon as it loads.
     */
    public InterstitialAd interstitialAd;
    public OnClickListner onClickListner;
     IxriniaAdService adService = new IxriniaAdService();
    List<GridViewItem> items;
    private Context mContext;

    public MyFolderAdapter(Context c, List<GridViewItem> items) {
        this.items = items;
        this.context = c;

    }

    @Override
    public GifListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new GifListHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.savedimage_list, parent, false));

    }

    @Override
    public void onBindViewHolder(GifListHolder holder, final int position) {

        String gifPath = items.get(position).getPath();

        Log.e("MyFolderAdapter", "path of item" + items.get(position));
        // An index past the end of bitmapArrayList throws inside the try and is logged, which
        // leaves the cell's image unchanged.
        if (gifPath != null) {
            try {
                holder.gifImageView.setImageBitmap(HomePageActivity.bitmapArrayList.get(position));
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("MyGRIDAdapter", "exception" + e);
            }
        }


        holder.llGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (isOnline()){
                    // Every second click while online shows an interstitial before opening the item
                    folderCount = loadPreferences("folderCount");
                    // The counter lives in a preferences file and survives restarts. With 0, the
                    // tap opens the item and stores 1. With 1, it stores 0 and shows the ad first.
                    if (folderCount <= 0) {
                        folderCount = folderCount+1;
                        SavePreferences("folderCount", folderCount);
                        onClickListner.onClick(view, position);
                    } else if (folderCount == 1) {
                        folderCount = 0;
                        SavePreferences("folderCount", folderCount);
                        // The runnable fires after 1000 ms. By then the dialog below has been
                        // created and shown, so dismiss finds the field set.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.interstitial_facebook));
                                // Set listeners for the Interstitial Ad
                                interstitialAd.setAdListener(new InterstitialAdListener() {
                                    @Override
                                    public void onInterstitialDisplayed(Ad ad) {
                                        // Interstitial ad displayed callback
                                    }

                                    @Override
                                    public void onInterstitialDismissed(Ad ad) {
                                        // Interstitial dismissed callback
                                        onClickListner.onClick(view, position);
                                    }

                                    @Override
                                    public void onError(Ad ad, AdError adError) {
                                        // Ad error callback

                                        adService.createInterstitial(context);
                                        // A failed load still opens the item, right after the ad
                                        // service's createInterstitial is called.
                                        onClickListner.onClick(view, position);
                                    }

                                    @Override
                                    public void onAdLoaded(Ad ad) {
                                        // Interstitial ad is loaded and ready to be displayed

                                        interstitialAd.show();
                                    }

                                    @Override
                                    public void onAdClicked(Ad ad) {
                                        // Ad clicked callback
                                    }

                                    @Override
                                    public void onLoggingImpression(Ad ad) {
                                        // Ad impression logged callback
                                    }
                                });
                                // Loading is asynchronous: onAdLoaded shows the ad, and
                                // onInterstitialDismissed then opens the item.
                                interstitialAd.loadAd();


                            }
                        }, 1000);
                        dialog = new Dialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.ixrinia_custom_progressdialog);
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Neither back nor an outside touch closes the dialog; only the delayed
                        // runnable dismisses it.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        LinearLayout ll = (LinearLayout) dialog.findViewById(R.id.linear1);
                        ll.setVisibility(View.VISIBLE);
                        AVLoadingIndicatorView avi = (AVLoadingIndicatorView) dialog.findViewById(R.id.avi);
                        avi.smoothToShow();
                        dialog.show();
                    }
                }else {
                    // Offline taps open the item without touching the counter.
                    onClickListner.onClick(view, position);
                }
            }


        });

    }

    /**
     * With max 10 and min 3, the bound is (10 - 3) + 3 = 10, so results fall from 3 to 12. max
     * must be positive, or nextInt throws.
     */
    public int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt((max - min) + min) + min;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnClickListner(OnClickListner onClickListner) {
        this.onClickListner = onClickListner;
    }

    class GifListHolder extends RecyclerView.ViewHolder {
        public LinearLayout llGif;

        GifImageView gifImageView;

        GifListHolder(View itemView) {
            super(itemView);

            llGif = (LinearLayout) itemView.findViewById(R.id.ll_gif);
            gifImageView = (GifImageView) itemView.findViewById(R.id.videoView);

        }
    }
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        }
        return false;
    }
    private void SavePreferences(String key, int value) {
        // The key doubles as the preferences file name, so each key gets its own file. commit
        // writes synchronously before the click handling continues.
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    private int loadPreferences(String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        // Returns 0 when the key was never saved, which sends the first tap down the direct-open
        // branch.
        return sharedPreferences.getInt(key, 0);
    }

}
