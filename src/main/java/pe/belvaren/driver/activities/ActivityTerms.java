/*
 * Shows the terms page in a WebView with JavaScript enabled, loading Env.URL_TERMS through
 * Env.host. A progress bar stays visible until the first page finishes, and tapped links load
 * inside the same WebView rather than in another app.
 */
package pe.belvaren.driver.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.Env;

public class ActivityTerms extends AppCompatActivity {

    private static final String TAG = "ACS";

    private WebView mWebView;
    private ProgressBar mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_terms);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mWebView = findViewById(R.id.webview);
        mProgress = findViewById(R.id.progress);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mProgress.setVisibility(View.VISIBLE);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
                Log.i(TAG, "Processing webview url click...");
                view.loadUrl(urlNewString);
                return true;
            }

            // Hides the progress bar when a page finishes. Nothing shows the bar again, so later
            // pages opened from links load with no progress indicator.
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                mProgress.setVisibility(View.GONE);
            }
        });
        mWebView.loadUrl(Env.host(Env.URL_TERMS));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like back and closes this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
