/*
 * Drives CPWebViewFragment under Robolectric by launching MainActivity with a URL extra, then
 * invoking the WebView's registered clients, listeners and JavaScript bridge directly through
 * ShadowWebView. The tests check visibilities, loaded URLs, toasts and started Intents. Each test
 * first calls start or builds its own activity, because the view, web, dropNetwork and fail
 * helpers all read the activity field. fail fabricates a load error for either the main frame or a
 * sub-resource.
 */
package co.telnofen.bxsdkdemo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import co.telnofen.bxsdkdemo.MainActivity;
import co.telnofen.bxsdkdemo.R;

@RunWith(RobolectricTestRunner.class)
public class CPWebViewFragmentTest {

    /**
     * Serves both as the launch URL and as the URL of the request built in fail.
     */
    private static final String PAGE = "https://example.com/guide";

    /**
     * Null until start or a test assigns it, so the helpers below throw if they run first.
     */
    private Activity activity;

    private void start(String url) {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra(CPWebViewFragment.URL, url);
        // setup() runs create, start and resume, so the fragment's views exist and its first load
        // has happened before any assertion.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private <T extends View> T view(int id) {
        // The return type is inferred from the call site, so a wrong type only fails with a
        // ClassCastException where the result is used.
        return activity.findViewById(id);
    }

    private ShadowWebView web() {
        // The shadow records what the fragment registered (clients, listeners, bridge) and every
        // URL or data it loaded.
        return shadowOf((WebView) view(R.id.webview));
    }

    private void dropNetwork() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes NetworkUtil.isNetworkAvailable return false.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /**
     * Only isForMainFrame varies between calls; the error code and description are fixed.
     */
    private void fail(boolean mainFrame) {
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(PAGE); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
        // Calls the fragment's client directly, so no real network request is involved.
        web().getWebViewClient().onReceivedError(view(R.id.webview), request, error);
    }

    @Test
    public void startOpensTheIntentUrlWithTitleBar() {
        start(PAGE);
        // getLastLoadedUrl holds the most recent loadUrl argument, proving the extra was loaded at
        // startup.
        assertEquals(PAGE, web().getLastLoadedUrl());
        assertEquals(View.VISIBLE, view(R.id.lay_title_bar).getVisibility());
    }

    @Test
    public void titleBarReadsItsTitleAndBackFinishes() {
        start(PAGE);
        assertEquals("攻略资讯", ((TextView) view(R.id.tv_author)).getText().toString());
        view(R.id.iv_back).performClick();
        // The back arrow finishes the host activity, not the page history.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void embeddedModeHasNoTitleBarAndPullsTheWebViewUp() {
        // A bare Activity is used because MainActivity always adds a fragment of its own;
        // commitNow creates the fragment's view synchronously before the assertions.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getFragmentManager().beginTransaction()
                .add(android.R.id.content, new CPWebViewFragment(PAGE, android.R.dimen.app_icon_size)).commitNow();
        assertEquals(View.GONE, view(R.id.lay_title_bar).getVisibility());
        int size = (int) activity.getResources().getDimension(android.R.dimen.app_icon_size);
        // Guards against a zero size, for which the margin check below would pass trivially.
        assertTrue(size > 0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view(R.id.webview).getLayoutParams();
        // The fragment sets the negative of the dimension as the top margin, so a size of N pixels
        // must give topMargin -N.
        assertEquals(-size, params.topMargin);
        assertEquals(PAGE, web().getLastLoadedUrl());
    }

    @Test
    public void loadingShowsOnStartHidesPastEightyAndImagesWaitForAll() {
        start(PAGE);
        WebView webView = view(R.id.webview);
        View loading = view(R.id.loadingView1);
        // Progress above 80 hides the spinner, even before any page start.
        web().getWebChromeClient().onProgressChanged(webView, 81);
        assertEquals(View.GONE, loading.getVisibility());
        web().getWebViewClient().onPageStarted(webView, PAGE, null);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // At exactly 80 the spinner stays visible, so the hiding threshold is strictly above 80.
        web().getWebChromeClient().onProgressChanged(webView, 80);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertTrue(webView.getSettings().getBlockNetworkImage());
        web().getWebChromeClient().onProgressChanged(webView, 100);
        // Network images stay blocked through the earlier steps and are unblocked once progress
        // reaches 100.
        assertFalse(webView.getSettings().getBlockNetworkImage());

        web().getWebViewClient().onPageStarted(webView, PAGE, null);
        // Page finish hides the spinner on its own, with no progress report in between.
        web().getWebViewClient().onPageFinished(webView, PAGE);
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void loadFailureWithoutNetworkToastsOnReload() {
        start(PAGE);
        dropNetwork();
        fail(true);
        // A main-frame error clears the content by loading empty data.
        assertEquals("", web().getLastLoadDataWithBaseURL().data);
        assertEquals(View.VISIBLE, view(R.id.lay_load_fail).getVisibility());
        // With no network the failure text is the offline message; with a network it is the reload
        // prompt.
        assertEquals("网络不可用,请检查后再重试!", ((TextView) view(R.id.txtLoadFailed)).getText().toString());
        view(R.id.layoutReload).performClick();
        // Reloading while offline shows only a toast, and the failure layout stays up.
        assertEquals("网络不可用,请检查后再重试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, view(R.id.lay_load_fail).getVisibility());
    }

    @Test
    public void loadFailureWithNetworkReloadsThePage() {
        start(PAGE);
        fail(true);
        assertEquals("加载失败,点击重新加载!", ((TextView) view(R.id.txtLoadFailed)).getText().toString());
        ((WebView) view(R.id.webview)).loadUrl("about:blank");
        view(R.id.layoutReload).performClick();
        assertEquals(PAGE, web().getLastLoadedUrl());
        assertEquals(View.GONE, view(R.id.lay_load_fail).getVisibility());
        // With a network, a reload shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subResourceErrorLeavesThePageAlone() {
        start(PAGE);
        fail(false);
        // A sub-resource error loads no data at all, so the page is left as it was.
        assertNull(web().getLastLoadDataWithBaseURL());
        assertEquals(View.GONE, view(R.id.lay_load_fail).getVisibility());
    }

    @Test
    public void siteScriptsRunOnStartProgressAndFinish() {
        String sina = "https://sina.cn/news";
        start(sina);
        WebView webView = view(R.id.webview);
        String last = "javascript:he10();";
        web().getWebViewClient().onPageStarted(webView, sina, null);
        // The script for this site is injected on page start.
        assertEquals(last, web().getLastLoadedUrl());
        // Each loadUrl resets the last loaded URL, so the next check proves a fresh injection.
        webView.loadUrl(sina);
        web().getWebChromeClient().onProgressChanged(webView, 50);
        assertEquals(last, web().getLastLoadedUrl());
        webView.loadUrl(sina);
        // Gives the WebView a history entry for the site before finish is reported.
        web().pushEntryToHistory(sina);
        web().getWebViewClient().onPageFinished(webView, sina);
        assertEquals(last, web().getLastLoadedUrl());
    }

    @Test
    public void doJsPicksTheNamedSiteAndLeavesOthersAlone() {
        start(PAGE);
        WebView webView = view(R.id.webview);
        web().getWebViewClient().onPageStarted(webView, "https://sports.163.com/a", null);
        // The script is picked by the page URL's host, and the exact strings differ per site,
        // including the trailing semicolon.
        assertEquals("javascript:h2()", web().getLastLoadedUrl());
        web().getWebViewClient().onPageStarted(webView, "https://m.cqssc.com/a", null);
        assertEquals("javascript:he01();", web().getLastLoadedUrl());
        // Resets the last loaded URL, so the check after the unknown site shows nothing was
        // injected for it.
        webView.loadUrl(PAGE);
        web().getWebViewClient().onPageStarted(webView, "https://other.org/a", null);
        web().getWebViewClient().onLoadResource(webView, "https://other.org/a.js");
        assertEquals(PAGE, web().getLastLoadedUrl());
        // onLoadResource also injects, keyed on the resource URL rather than the page URL.
        web().getWebViewClient().onLoadResource(webView, "https://m.pc6.com/d.js");
        assertEquals("javascript:h10()", web().getLastLoadedUrl());
    }

    @Test
    public void jumpToQqOpensChatWhenInstalledElseToasts() {
        start(PAGE);
        CPWebViewFragment.InJavaScriptLocalObj bridge =
                (CPWebViewFragment.InJavaScriptLocalObj) web().getJavascriptInterface("local_obj");
        bridge.jumpToQQ();
        assertEquals("您的QQ版本过低或您当前未安装QQ,请安装最新版QQ后再试", ShadowToast.getTextOfLatestToast());
        // Without the package, the bridge only toasts and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installing the package makes Constants.isQQClientAvailable return true.
        shadowOf(activity.getPackageManager()).installPackage(qq);
        bridge.jumpToQQ();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The chat is opened as an ACTION_VIEW Intent whose data uses the mqqwpa scheme.
        assertEquals("mqqwpa", chat.getData().getScheme());
    }

    @Test
    public void downloadHandsTheUrlToTheSystem() {
        start(PAGE);
        String file = "https://example.com/app.apk";
        // Only the URL matters here; the user agent, disposition, MIME type and length are
        // arbitrary.
        web().getDownloadListener().onDownloadStart(file, "ua", "attachment", "application/octet-stream", 10);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(file, intent.getData().toString());
    }

    @Test
    public void backGoesBackInThePageOnlyWhenItCan() {
        start(PAGE);
        WebView webView = view(R.id.webview);
        // The key listener has no public getter, so it is read from View's internal listener
        // fields by reflection.
        Object listenerInfo = ReflectionHelpers.getField(webView, "mListenerInfo");
        View.OnKeyListener keys = ReflectionHelpers.getField(listenerInfo, "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // With no page history the listener returns false, leaving back to the activity and
        // calling goBack zero times.
        assertFalse(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));
        assertEquals(0, web().getGoBackInvocations());
        web().setCanGoBack(true);
        // Once the page can go back, the key is consumed and goBack is called exactly once.
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, web().getGoBackInvocations());
    }
}
