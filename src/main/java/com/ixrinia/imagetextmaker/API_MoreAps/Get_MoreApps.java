/*
 * Fetches a list of other apps as XML on a background thread and shows it in a GridView.
 * DownloadXML fills the shared arraylist in doInBackground with one map per Image element, keyed
 * by AppName, AppIcon and AppURL. onPostExecute then wraps that list in a ListViewAdapter on the
 * UI thread. The static key strings are shared with ListViewAdapter, which reads each row by the
 * same keys.
 */
package com.ixrinia.imagetextmaker.API_MoreAps;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Get_MoreApps
{

   public static String AppURL = "AppURL";
    static String AppName = "AppName";
    static String AppIcon = "AppIcon";
    public ArrayList<HashMap<String, String>> arraylist;
    ListViewAdapter adapter;

    public class DownloadXML extends AsyncTask<Void, Void, Void> {

        GridView hView;
        Context mcontext;

        public DownloadXML(GridView hView, Context mcontext) {
            this.hView = hView;
            this.mcontext = mcontext;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            // A fresh list replaces any earlier one on each run. If parsing fails midway, the list
            // keeps the rows added so far, and onPostExecute still shows them.
            arraylist = new ArrayList<HashMap<String, String>>();
            XMLParser parser = new XMLParser();

            try {

                String xml = parser.getXmlFromUrl("http://moreapps.example/MoreApp/API/XML_MoreApp_GetURL_API.aspx?url="+mcontext.getPackageName());
                Document doc = parser.getDomElement(xml);
                NodeList nl = doc.getElementsByTagName("Image");
                for (int i = 0; i < nl.getLength(); i++) {


                    HashMap<String, String> map = new HashMap<String, String>();
                    Element e = (Element) nl.item(i);

                    // Adding each child node to HashMap key => value
                    map.put(AppName, parser.getValue(e, AppName));
                    map.put(AppIcon, parser.getValue(e, AppIcon));
                    map.put(AppURL, parser.getValue(e, AppURL));


                    arraylist.add(map);
                }


            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }

            return null;
        }


        @Override
        public void onPostExecute(Void args) {


            // Runs on the UI thread after doInBackground, so the GridView is touched only here.
            adapter = new ListViewAdapter(mcontext, arraylist);

            hView.setAdapter(adapter);

        }


    }
}
