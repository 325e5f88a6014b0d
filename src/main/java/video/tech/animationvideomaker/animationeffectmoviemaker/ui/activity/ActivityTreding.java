/*
 * Shows an exit screen where the user can quit, return to FirstActivity, open the policy page or
 * rate the app, and fills two sections with other apps fetched from the network. When a connection
 * is present, onCreate starts two background tasks. Each task posts this app's package name to a
 * URL taken from SplashActivity, parses the JSON "data" array into LabelSet entries (skipping this
 * app itself) and picks a random order or subset. Each then sends a message to uiHandler, which
 * binds the chosen items on the main thread to a ListView or an ExpandedGridView through the
 * matching adapter. Tapping an entry asks for confirmation, then opens that app's store page.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.editor.controls.TredingDismissListener;
import app.ui.support.LabelSet;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.SplashActivity;
import video.tech.animationvideomaker.animationeffectmoviemaker.utils.ExpandedGridView;

@SuppressLint("NewApi")
public class ActivityTreding extends Activity {
    /**
     * Endpoint for the "you like" list, read by loadYouLikeApps; both URLs are set in onCreate
     * before either task starts.
     */
    public String exitUrl;
    /**
     * Endpoint for the trending grid, read by loadTrendingApps.
     */
    public String exitAllUrl;
    /**
     * Last raw response body; both loaders write it, and it is null after a failed request.
     */
    public String response;
    /**
     * Every parsed entry, in server order, minus this app; loadYouLikeApps only appends and never
     * clears it.
     */
    public ArrayList<LabelSet> allYouLikeApps = new ArrayList<LabelSet>();
    /**
     * The same entries in shuffled order; this list is displayed. The background task replaces it
     * with a new list.
     */
    public ArrayList<LabelSet> youLikeItems = new ArrayList<LabelSet>();
    /**
     * Source indices already drawn during the shuffle, used to reject repeats.
     */
    public ArrayList<Integer> youLikeIndices;
    public ListView youLikeList;
    /**
     * Holder of whichever row was bound last; getView overwrites it on every call, so it carries
     * no per-row state.
     */
    public YouLikeViewHolder youLikeHolder;
    /**
     * This app's trimmed package name, compared with each PkgName so the app is not listed.
     */
    public String currentPackage;


    public ArrayList<LabelSet> allTrendingApps = new ArrayList<LabelSet>();
    /**
     * At most six entries chosen at random from allTrendingApps; this is the grid's data.
     */
    public ArrayList<LabelSet> trendingItems = new ArrayList<LabelSet>();
    public TredingViewHolder trendingHolder;
    public ExpandedGridView trendingGrid;
    public ArrayList<Integer> trendingIndices;
    public String currentPackageName;

    public Context context;


    public TextView btnYes, btnNo, btnRate, btnPolicy;
    /**
     * Created during construction on the main thread, so handleMessage runs there; the background
     * tasks reach views only by sending messages. what 0 shows the you-like list, 1 shows the
     * trending grid, and anything else (99 after an exception) is ignored.
     */
    public Handler uiHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
                case 0: //youlike
                    // An empty list, from no data or a failed load, leaves the view untouched.
                    if (youLikeItems.size() > 0) {
                        displayYouLikeApps(youLikeItems);
                    }
                    break;

                case 1: // trending
                    if (trendingItems.size() > 0) {
                        displayTrendingApps(trendingItems);
                    }
                    break;

            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_treding);

        exitUrl = SplashActivity.stringFromJNIExit();
        exitAllUrl = SplashActivity.stringFromJNIExitAll();


        context = ActivityTreding.this;
        btnYes = (TextView) findViewById(R.id.btnYes);
        btnNo = (TextView) findViewById(R.id.btnNo);
        btnRate = (TextView) findViewById(R.id.btnRate);
        btnPolicy = (TextView) findViewById(R.id.btnPolicy);

        // Yes ends the app outright: it sends the task to the back and kills this process.
        btnYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                finish();
            }
        });

        // No opens FirstActivity and finishes this screen so it is not left on the back stack.
        btnNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FirstActivity.class);
                startActivity(intent);
                finish();
            }
        });
        btnPolicy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Activity_Policy.class);
                startActivity(intent);
            }
        });
        btnRate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The market: URI needs a store app; if none handles it, ActivityNotFoundException
                // triggers the web URL fallback below.
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
            }
        });

        boolean netAvailable;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null with no active network, so the null test must come
        // first in the condition below.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if ((activeNetworkInfo != null) && activeNetworkInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected())
            netAvailable = true;
        else
            netAvailable = false;

        if (netAvailable) {
            // The two tasks are independent; each fills and signals only its own section.
            new YouLikeLoadTask().execute();
            new TredingLoadTask().execute();
        } else {
            // Offline: no task is started, both sections stay empty, and the dialog cannot be
            // dismissed by tapping outside it.
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("Alert !");
            alertDialog.setMessage("Please Connect Internet !!!!");
            alertDialog.setCancelable(false);
            alertDialog.setButton("OK", new TredingDismissListener(this, alertDialog));
            alertDialog.show();
        }

    }

    @Override
    public void onBackPressed() {
        // Back behaves like the Yes button: the app is closed rather than returning to a previous
        // screen.
        super.onBackPressed();
        moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        finish();
    }


    /**
     * Runs the network call and shuffle off the main thread; its pre- and post-execute hooks only
     * call super, so results travel through uiHandler instead.
     */
    public class YouLikeLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                loadYouLikeApps(ActivityTreding.this);
                // With no entries, youLikeItems stays as it was (initially empty) and the handler
                // then shows nothing.
                if (allYouLikeApps.size() > 0) {
                    Random r = new Random();
                    youLikeItems = new ArrayList<LabelSet>(allYouLikeApps.size());
                    youLikeIndices = new ArrayList<Integer>(allYouLikeApps.size());
                    int i = 0;
                    // shuffle: pick every app once in random order
                    while (i < allYouLikeApps.size()) {
                        // Rejection sampling: each draw is in 0..size-1 and repeats are discarded,
                        // so the loop ends only once every index is drawn. With 3 apps, the draws
                        // 1, 1, 2, 0 give indices [1, 2, 0], and the items app1, app2, app0.
                        int num = r.nextInt(allYouLikeApps.size());
                        if (youLikeIndices.contains(num)) {
                            @SuppressWarnings("unused")
                            boolean x = youLikeIndices.contains(num);
                        } else {
                            youLikeIndices.add(num);
                            youLikeItems.add(allYouLikeApps.get(num));
                            i++;
                        }
                    }
                }
                // Sent even when the list is empty; the handler's size check decides whether to
                // display.
                uiHandler.sendMessage(uiHandler.obtainMessage(0));
            } catch (Exception e) {
                // Any exception, including the one from a null response, becomes message 99, so
                // this section stays blank.
                uiHandler.sendMessage(uiHandler.obtainMessage(99));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    public class TredingLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                loadTrendingApps(ActivityTreding.this);
                if (allTrendingApps.size() > 0) {
                    Random r = new Random();
                    // Capacity six matches the most entries the grid is given.
                    trendingItems = new ArrayList<LabelSet>(6);
                    trendingIndices = new ArrayList<Integer>(6);
                    int i = 0;
                    // pick up to six distinct apps at random
                    while (i < Math.min(6, allTrendingApps.size())) {
                        int num = r.nextInt(allTrendingApps.size());
                        if (trendingIndices.contains(num)) {
                            @SuppressWarnings("unused")
                            boolean x = trendingIndices.contains(num);
                        } else {
                            trendingIndices.add(num);
                            trendingItems.add(allTrendingApps.get(num));
                            i++;
                        }
                    }
                }
                // Sent even when nothing was loaded; the handler ignores an empty trendingItems.
                uiHandler.sendMessage(uiHandler.obtainMessage(1));
            } catch (Exception e) {
                uiHandler.sendMessage(uiHandler.obtainMessage(99));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    @SuppressWarnings("unchecked")
    public static void loadYouLikeApps(ActivityTreding addm) {
        String urlApps = addm.exitUrl;

        // With an empty URL no request is made and the list stays empty.
        if (urlApps.equals("")) {
        } else {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            // A StrictMode thread policy applies only to the thread that sets it, here the task's
            // worker thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            HttpPost httpPost = new HttpPost(urlApps);
            // Post Data
            try {
                List nameValuePair = new ArrayList(3);
                // The request body carries one form field, packagename, set to this app's own
                // package.
                nameValuePair.add(new BasicNameValuePair("packagename", addm.context.getPackageName()));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
                try {
                    // A failed request clears response, so the JSONObject constructor below throws
                    // and the calling task reports failure.
                    addm.response = EntityUtils.toString(httpClient.execute(httpPost)
                            .getEntity());
                } catch (Exception e) {
                    e.toString();
                    addm.response = null;
                }
                // Expects a top-level object whose "data" array holds objects with AppName,
                // PkgName and AppIcon.
                JSONArray appArray = new JSONObject(addm.response)
                        .getJSONArray("data");
                for (int i = 0; i < appArray.length(); i++) {
                    JSONObject homeObj = appArray.getJSONObject(i);
                    // A missing key makes getString throw JSONException; this is caught below, the
                    // loop stops, and entries already added are kept.
                    String appName = homeObj.getString("AppName");
                    String packageName = homeObj.getString("PkgName");
                    String icon_url = homeObj.getString("AppIcon");
                    addm.currentPackage = addm.getApplicationContext().getPackageName();
                    addm.currentPackage = addm.currentPackage.trim();
                    // Entries for this app's own package are skipped.
                    if (packageName.equals(addm.currentPackage)) {

                    } else {
                        LabelSet app = new LabelSet();
                        // Mapping that both adapters rely on: title is the app name, subtitle the
                        // package used in store links, and tag the icon URL.
                        app.title = appName;
                        app.subtitle = packageName;
                        app.tag = icon_url;
                        addm.allYouLikeApps.add(app);
                    }
                }
            } catch (JSONException e) {
                e.toString();
            } catch (IOException e) {
                e.toString();
            }
        }
    }


    /**
     * Touches views, so it runs only from uiHandler on the main thread; each call sets a new
     * adapter, replacing any earlier one.
     */
    private void displayYouLikeApps(ArrayList<LabelSet> items) {
        if (items.size() >= 0) {
            youLikeList = (ListView) findViewById(R.id.nice_list);
            YouLikeListAdapter youLikeListAdapter = new YouLikeListAdapter(this, R.layout.videotech_youlike_list, items);
            youLikeList.setAdapter(youLikeListAdapter);
        }
    }

    /**
     * Holds the same list object it was given, so the rows show exactly what the task selected.
     */
    public class YouLikeListAdapter extends ArrayAdapter<LabelSet> {
        public int layoutResourceId;
        public Context context = null;
        public ArrayList<LabelSet> items = new ArrayList<LabelSet>();

        public YouLikeListAdapter(Context context, int layoutResourceId, ArrayList<LabelSet> items) {

            super(context, layoutResourceId, items);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(final int position, View listItem, ViewGroup parent) {
            // Rows are inflated only when no recycled view is offered; recycled views reuse the
            // holder stored in their tag.
            if (listItem == null) {
                listItem = ((Activity) context).getLayoutInflater().inflate(layoutResourceId, parent, false);
                youLikeHolder = new YouLikeViewHolder();
                youLikeHolder.image = (ImageView) listItem.findViewById(R.id.youlike_imglogo);
                youLikeHolder.title = (TextView) listItem.findViewById(R.id.youlike_txtname);
                youLikeHolder.installButton = (Button) listItem.findViewById(R.id.youlike_install);
                youLikeHolder.layout = (RelativeLayout) listItem.findViewById(R.id.youlike_lay);
                listItem.setTag(youLikeHolder);
            } else {
                youLikeHolder = (YouLikeViewHolder) listItem.getTag();
            }
            final LabelSet data = items.get(position);
            // Glide fetches the icon from the URL in tag and sets it on the image view when it
            // arrives.
            Glide.with(ActivityTreding.this)
                    .load(data.tag)
                    .into(youLikeHolder.image);
            youLikeHolder.title.setText(data.title);

            // The listener is set again on every bind, so it always captures the position of the
            // row now shown.
            youLikeHolder.layout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Confirmation dialog; only Yes leaves the app.
                    new AlertDialog.Builder(ActivityTreding.this, R.style.CustomDialogTheme).setTitle(items.get(position).title)
                            .setMessage("Do you want to open " + items.get(position).title + " in Google Play Store?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                // ClickListener for Yes button
                                public void onClick(final DialogInterface dialog, int arg1) {
                                    try {
                                        // subtitle holds the package name, so this opens that
                                        // app's store page, with the web store URL as fallback.
                                        ActivityTreding.this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + items.get(position).subtitle)));
                                    } catch (ActivityNotFoundException anfe) {
                                        ActivityTreding.this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + items.get(position).subtitle)));
                                        dialog.dismiss();
                                    }
                                }

                            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            });
            return listItem;
        }

    }

    /**
     * Caches a row's child views so recycled rows skip repeated findViewById lookups.
     */
    public static class YouLikeViewHolder {
        public ImageView image;
        public TextView title;
        public Button installButton;
        public RelativeLayout layout;
    }

    @SuppressWarnings("unchecked")

    private void displayTrendingApps(ArrayList<LabelSet> items) {
        if (items.size() >= 0) {
            trendingGrid = (ExpandedGridView) findViewById(R.id.treding_gridlist);
            TredingGridAdapter TredingGridAdapter = new TredingGridAdapter(this, R.layout.videotech_treding_list, items);
            trendingGrid.setAdapter(TredingGridAdapter);
            trendingGrid.setExpanded(true);
        }
    }

    /**
     * Grid counterpart of YouLikeListAdapter with the same bind-and-confirm flow; its rows have no
     * install button.
     */
    public class TredingGridAdapter extends ArrayAdapter<LabelSet> {

        public Context context = null;
        public int layoutResourceId;
        public ArrayList<LabelSet> items = new ArrayList<LabelSet>();

        public TredingGridAdapter(Context context, int layoutResourceId, ArrayList<LabelSet> items) {

            super(context, layoutResourceId, items);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(final int position, View listItem, ViewGroup parent) {
            // Same recycling rule as the list: inflate only when convertView is null; otherwise
            // reuse the tagged holder.
            if (listItem == null) {
                listItem = ((Activity) context).getLayoutInflater().inflate(layoutResourceId, parent, false);
                trendingHolder = new TredingViewHolder();
                trendingHolder.image = (ImageView) listItem.findViewById(R.id.treding_imglogo);
                trendingHolder.title = (TextView) listItem.findViewById(R.id.treding_txtname);
                trendingHolder.layout = (LinearLayout) listItem.findViewById(R.id.treding_lay);
                listItem.setTag(trendingHolder);
            } else {
                trendingHolder = (TredingViewHolder) listItem.getTag();
            }
            LabelSet data = items.get(position);
            Glide.with(ActivityTreding.this)
                    .load(data.tag)
                    .into(trendingHolder.image);
            trendingHolder.title.setText(data.title);
            // Rebound each time so the click refers to the current position, not one left over
            // from a recycled view.
            trendingHolder.layout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    new AlertDialog.Builder(ActivityTreding.this, R.style.CustomDialogTheme).setTitle(items.get(position).title)
                            .setMessage("Do you want to open " + items.get(position).title + " in Google Play Store?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                // ClickListener for Yes button
                                public void onClick(final DialogInterface dialog, int arg1) {
                                    try {
                                        // Opens the chosen app's store page, falling back to the
                                        // web URL when no store app is installed.
                                        ActivityTreding.this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + items.get(position).subtitle)));
                                    } catch (ActivityNotFoundException anfe) {
                                        ActivityTreding.this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + items.get(position).subtitle)));
                                        dialog.dismiss();
                                    }
                                }

                            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            });
            return listItem;
        }

    }

    /**
     * Cached child views of one grid cell, kept in the cell's tag.
     */
    public static class TredingViewHolder {
        public ImageView image;
        public TextView title;
        public LinearLayout layout;
    }

    @SuppressWarnings("unchecked")
    public static void loadTrendingApps(ActivityTreding addm) {
        String urlApps = addm.exitAllUrl;
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(urlApps);
        // Post Data
        try {
            List nameValuePair = new ArrayList(3);
            nameValuePair.add(new BasicNameValuePair("packagename", addm.context.getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
            try {
                addm.response = EntityUtils.toString(httpClient.execute(httpPost)
                        .getEntity());
            } catch (Exception e1) {
                e1.toString();
                addm.response = null;
            }
            // Log.i throws on a null message, so a failed request fails here instead of during
            // parsing.
            Log.i("Response : ", addm.response);
            JSONArray appArray = new JSONObject(addm.response)
                    .getJSONArray("data");
            for (int i = 0; i < appArray.length(); i++) {
                JSONObject homeObj = appArray.getJSONObject(i);
                String appName = homeObj.getString("AppName");
                String packageName = homeObj.getString("PkgName");
                String icon_url = homeObj.getString("AppIcon");
                addm.currentPackageName = addm.getApplicationContext().getPackageName();
                addm.currentPackageName = addm.currentPackageName.trim();
                // This app's own package is left out of the trending list too.
                if (packageName.equals(addm.currentPackageName)) {
                } else {
                    LabelSet app = new LabelSet();
                    app.title = appName;
                    app.subtitle = packageName;
                    app.tag = icon_url;
                    addm.allTrendingApps.add(app);
                }
            }
        } catch (JSONException e) {
            e.toString();
        } catch (IOException e) {
            e.toString();
        }
    }
}
