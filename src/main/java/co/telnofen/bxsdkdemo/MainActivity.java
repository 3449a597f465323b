/*
 * Opens the app's one screen: it reads a URL from the launching Intent and adds a
 * CPWebViewFragment for it to the content root.
 */
package co.telnofen.bxsdkdemo;

import android.app.Activity;
import android.os.Bundle;

import co.telnofen.bxsdkdemo.ui.fragment.CPWebViewFragment;

/**
 * The launcher: shows the URL of its launching Intent (extra CPWebViewFragment.URL) in a CPWebViewFragment.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra gives null when the Intent lacks the extra, and that null goes to the
        // fragment unchanged.
        String url = getIntent().getStringExtra(CPWebViewFragment.URL);
        getFragmentManager().beginTransaction()
                .add(android.R.id.content, new CPWebViewFragment(url))
                .commit();
    }
}
