/*
 * Shows the privacy policy page in a WebView, with the URL taken from SplashActivity. The page
 * loads only when a connected active network is found; otherwise a short toast appears and the
 * WebView stays empty.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.SplashActivity;

public class Activity_Policy extends Activity {
    public WebView webView;
    public String policyUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy);
        policyUrl = SplashActivity.stringFromJNIPolicy();

        boolean netAvailable;

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null with no network, so the null test must come first.
        if ((activeNetworkInfo != null)
                && activeNetworkInfo.isConnectedOrConnecting()
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected())
            netAvailable = true;
        else
            netAvailable = false;

        if (netAvailable) {


            webView = (WebView) findViewById(R.id.webView);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to a browser.
            webView.setWebViewClient(new WebViewClient());
            // A wide viewport with overview mode fits the page to the screen width; zoom is
            // enabled with built-in controls.
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            refreshWebView(webView);
        } else {
            Toast.makeText(getApplicationContext(), "Please Check Your Network Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Ignores its argument and loads policyUrl into the webView field, which is assigned only on
     * the connected path.
     */
    public void refreshWebView(View view) {
        webView.loadUrl(policyUrl);
    }
}
