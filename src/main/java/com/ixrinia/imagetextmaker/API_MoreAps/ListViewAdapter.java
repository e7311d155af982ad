/*
 * Turns the app maps from Get_MoreApps into grid cells. Each cell shows the name read by the
 * AppName key with a sliding animation, and the icon loaded by Picasso from the AppIcon string,
 * with the launcher icon shown until it arrives. The item count follows the backing list's size,
 * so that list must not be null.
 */
package com.ixrinia.imagetextmaker.API_MoreAps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrinia.imagetextmaker.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class ListViewAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<HashMap<String, String>> data;
    HashMap<String, String> resultp = new HashMap<String, String>();



    public ListViewAdapter(Context context, ArrayList<HashMap<String, String>> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView appName;
        ImageView appIcon;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Each call inflates a new row; convertView is not reused.
        View itemView = inflater.inflate(R.layout.listview_item, parent, false);

        // resultp is overwritten on every call and only holds the map for the row being built.
        resultp = data.get(position);

        // Locate the TextView in listview_item.xml
        appName = (TextView) itemView.findViewById(R.id.appName);
        appName.setSelected(true);
        // The name slides 180 pixels left over 9 seconds, then jumps back and repeats without end.
        Animation  animation = new TranslateAnimation(0,-180,0,0);
        animation.setDuration(9000);
        animation.setRepeatMode(Animation.RESTART);
        animation.setRepeatCount(Animation.INFINITE);
        appName.setAnimation(animation);
        // Locate the ImageView in listview_item.xml
        appIcon = (ImageView) itemView.findViewById(R.id.appIcon);

        // Capture position and set results to the TextView

        appName.setText(resultp.get(Get_MoreApps.AppName));


        // Capture position and set results to the ImageView

        Picasso.with(context).load(resultp.get(Get_MoreApps.AppIcon)).placeholder(R.mipmap.ic_launcher)
                .into(appIcon);

        return itemView;
    }
}
