/*
 * Reads a URL and a request type from the launching intent and shows the URL in the toolbar title.
 * It loads the page in a WebView with JavaScript on, by GET or by a POST.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Utility;

/** Shows the web page in extra "url_string"; with request type "postRequest" it is opened by a POST. */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        String url = getIntent().getExtras().getString("url_string", "");
        String requestType = getIntent().getExtras().getString("request_type", "");
        Utility.setUpToolbar(this, findViewById(R.id.toolbar), Global.doubleSpace + url, R.mipmap.ic_launcher);

        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        if (requestType.equals("postRequest")) {
            // The POST body is zero bytes, so any parameters must already be in the URL's query.
            webView.postUrl(url, new byte[0]);
        } else {
            webView.loadUrl(url);
        }
    }
}
