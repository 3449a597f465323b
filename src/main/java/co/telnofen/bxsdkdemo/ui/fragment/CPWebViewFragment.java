package co.telnofen.bxsdkdemo.ui.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.telnofen.bxsdkdemo.Constants;
import co.telnofen.bxsdkdemo.NetworkUtil;
import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.widget.CommonLoadingView;

@SuppressLint("ValidFragment")
public class CPWebViewFragment extends BaseFragment {

    @Bind(R.id.webview)
    WebView mWvContent;
    @Bind(R.id.lay_title_bar)
    View viewTitleBar;
    @Bind(R.id.lay_load_fail)
    View viewLoadFail;
    @Bind(R.id.layoutReload)
    TextView mTvReload;
    @Bind(R.id.loadingView1)
    CommonLoadingView lay_loading;
    @Bind(R.id.txtLoadFailed)
    TextView txtLoadFailed;
    @Bind(R.id.tv_author)
    TextView tv_author;

    private View rootView;

    private String webTitle;
    private String url;
    boolean isRedirect=false;
    boolean isPageOk=false;

    public static final String IS_USE_TITLE_BAR="isUseTitleBar";
    public static final String URL="url";
    public static final String DIMEN_ID="dimenId";

    public CPWebViewFragment(String url,boolean isUseTitleBar,int dimenId){
        Bundle args=new Bundle();
        args.putBoolean(IS_USE_TITLE_BAR,isUseTitleBar);
        args.putString(URL,url);
        args.putInt(DIMEN_ID,dimenId);
        setArguments(args);
    }

    public CPWebViewFragment(String url) {
        this(url,true,0);
    }

    public CPWebViewFragment(String url,int dimenId) {
        this(url,false,dimenId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_web_view11, container, false);
            ButterKnife.bind(this, rootView);
            loadData();
            initListener();
        } else {
            ViewGroup group = (ViewGroup) rootView.getParent();
            if (null != group) {
                group.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    private void loadData() {

        if (getArguments().getBoolean(IS_USE_TITLE_BAR,true)){
            viewTitleBar.setVisibility(View.VISIBLE);
            webTitle=getArguments().getString("web_title");
            tv_author.setText("攻略资讯");
        }else {
            viewTitleBar.setVisibility(View.GONE);
        }

        try{
            RelativeLayout.LayoutParams layoutParam=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParam.setMargins(0,(int) (0-getResources().getDimension(getArguments().getInt(DIMEN_ID,0))),0,0);
            mWvContent.setLayoutParams(layoutParam);
        }catch (Exception e){

        }

        mWvContent.getSettings().setJavaScriptEnabled(true);
        mWvContent.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWvContent.getSettings().setDefaultTextEncodingName("UTF-8");
        mWvContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);  //不使用缓存
        mWvContent.getSettings().setSupportMultipleWindows(true); // 多窗口
        mWvContent.getSettings().setUseWideViewPort(true);
        mWvContent.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWvContent.getSettings().setDomStorageEnabled(true);
        mWvContent.getSettings().setSupportZoom(false); // 不支持缩放
        mWvContent.getSettings().setBuiltInZoomControls(false); // 设置缩放工具是否可用
        mWvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWvContent.getSettings().setLoadWithOverviewMode(true);
        WebSettings webseting = mWvContent.getSettings();
        webseting.setDomStorageEnabled(true);
        webseting.setAppCacheMaxSize(1024*1024*8);
        String appCacheDir = getActivity().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webseting.setAppCachePath(appCacheDir);
        webseting.setAllowFileAccess(true);
        webseting.setAppCacheEnabled(true);
        webseting.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT){
            mWvContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWvContent.getSettings().setBlockNetworkImage(true);
        mWvContent.requestFocusFromTouch();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWvContent.getSettings().setLoadsImagesAutomatically(true);
        } else {
            mWvContent.getSettings().setLoadsImagesAutomatically(false);
        }

        mWvContent.setDownloadListener(new MyWebViewDownLoadListener());
        url=getArguments().getString(URL);
        mWvContent.loadUrl(url);
        initListener();
        mTvReload.setOnClickListener(new View.OnClickListener() {
            // 当点击的时候，重新加载页面
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), "网络不可用,请检查后再重试", Toast.LENGTH_SHORT).show();
                } else {
                    mWvContent.loadUrl(url);
                    viewLoadFail.setVisibility(View.GONE);
                }
            }
        });
    }

    private void doCJCPJS(WebView view) {
    }

    private void doMSCNJS(WebView view) {
        view.loadUrl("javascript:function he01(){document.getElementsByClassName('head_con')[0].style.display='none';}");
        view.loadUrl("javascript:he01();");
        view.loadUrl("javascript:function he01(){document.getElementsByClassName('ft-r b_contact')[0].style.display='none';}");
        view.loadUrl("javascript:he01();");
        view.loadUrl("javascript:function he01(){ document.getElementsByClassName('ft-v')[0].style.display='none';}");
        view.loadUrl("javascript:he01();");
        view.loadUrl("javascript:function he01(){document.getElementsByClassName('Navigation')[0].style.display='none';}");
        view.loadUrl("javascript:he01();");
        view.loadUrl("javascript:function he01(){document.getElementsByClassName('ft-t')[0].style.display='none';}");
        view.loadUrl("javascript:he01();");
        view.loadUrl("javascript:function he01(){document.getElementsByClassName('tit')[0].innerText='掌上淘宝贝';}");
        view.loadUrl("javascript:he01();");
        view.loadUrl("javascript:function he01(){document.getElementsByClassName('loghd')[0].getElementsByTagName('h3')[0].innerText='淘宝贝-用户登录/注册';}");
        view.loadUrl("javascript:he01();");

    }

    private void doCQSSCJS(WebView view) {
        view.loadUrl("javascript:function he01(){document.getElementById('footer').style.display='none';}");
        view.loadUrl("javascript:he01();");
        view.loadUrl("javascript:function he01(){document.getElementsByClassName('anh')[0].style.display='none';}");
        view.loadUrl("javascript:he01();");
        view.loadUrl("javascript:function he01(){document.getElementById('kszubut').style.display='none';}");
        view.loadUrl("javascript:he01();");
        view.loadUrl("javascript:function he01(){document.getElementsByClassName('txtlist txtlb')[0].style.display='none';}");
        view.loadUrl("javascript:he01();");
    }

    private void doPOLOCAIJS(WebView view) {
        view.loadUrl("javascript:function he01(){document.getElementsByClassName('w_100')[0].style.display='none';}");
        view.loadUrl("javascript:he01();");
        view.loadUrl("javascript:function he01(){ document.getElementsByClassName('bt_ocs_e5e5e5 bb_ocs_e5e5e5 oh mt08')[0].style.display='none';}");
        view.loadUrl("javascript:he01();");
        view.loadUrl("javascript:function he01(){ document.getElementsByClassName('mt08 ta_c')[0].style.display='none';}");
        view.loadUrl("javascript:he01();");
        view.loadUrl("javascript:function he01(){ document.getElementsByClassName('mt08 ta_c fs_11 pb08')[0].style.display='none';}");
        view.loadUrl("javascript:he01();");
        view.loadUrl("javascript:function he01(){ document.getElementsByClassName('mt08 ta_c fs_11 pb08')[1].style.display='none';}");
        view.loadUrl("javascript:he01();");
        view.loadUrl("javascript:function he01(){document.getElementsByClassName('bg_white bb_ocs oh mt08')[0].style.display='none';}");
        view.loadUrl("javascript:he01();");
        view.loadUrl("javascript:function he01(){document.getElementsByClassName('bg_white mt08')[1].style.display='none';}");
        view.loadUrl("javascript:he01();");
        view.loadUrl("javascript:function he01(){document.getElementsByClassName('bg_white mt08')[2].style.display='none';}");
        view.loadUrl("javascript:he01();");
    }

    private void doSINAJS(WebView view) {
        view.loadUrl("javascript:function he01(){document.getElementById('ct0_download').style.height='0';}");
        view.loadUrl("javascript:he01();");
        view.loadUrl("javascript:function he011(){document.getElementById('ct0_download').style.width='0';}");
        view.loadUrl("javascript:he011();");
        view.loadUrl("javascript:function he02(){ document.getElementById('ct0_top').style.display='none';}");
        view.loadUrl("javascript:he02();");
        view.loadUrl("javascript:function he03(){  document.getElementById('footer').style.display='none';}");
        view.loadUrl("javascript:he03();");
        view.loadUrl("javascript:function he04(){document.getElementById('ct0_download_box').style.display='none';}");
        view.loadUrl("javascript:he04();");

        view.loadUrl("javascript:function he05(){ document.getElementsByClassName('c_pushNewsCards_box')[0].style.display='none';}");
        view.loadUrl("javascript:he05();");
        view.loadUrl("javascript:function he06(){   document.getElementsByClassName('ct0_openapp_btn')[0].style.display='none';}");
        view.loadUrl("javascript:he06();");
        view.loadUrl("javascript:function he07(){ document.getElementById('mainpage').style.display='none';}");
        view.loadUrl("javascript:he07();");
        view.loadUrl("javascript:function he08(){  document.getElementsByClassName('swiper-container swiper-container-horizontal swiper-container-android')[0].style.display='none';}");
        view.loadUrl("javascript:he08();");
        view.loadUrl("javascript:function he09(){ document.getElementsByClassName('brand')[0].style.display='none';}");
        view.loadUrl("javascript:he09();");
        view.loadUrl("javascript:function he10(){ document.getElementsByClassName('c_toHome_btn')[0].style.display='none';}");
        view.loadUrl("javascript:he10();");
        view.loadUrl("javascript:function he10(){document.getElementsByClassName('btn-open-app')[0].style.display='none';}");
        view.loadUrl("javascript:he10();");
        view.loadUrl("javascript:function he10(){  document.getElementsByClassName('c_comment_box')[0].style.display='none';}");
        view.loadUrl("javascript:he10();");
        view.loadUrl("javascript:function he10(){ document.getElementsByClassName('c_pushNewsCards_box')[0].style.display='none';}");
        view.loadUrl("javascript:he10();");
        view.loadUrl("javascript:function he10(){document.getElementsByClassName('c_popularNews_box')[0].style.display='none';}");
        view.loadUrl("javascript:he10();");
        view.loadUrl("javascript:function he10(){ document.getElementById('ct0_download').style.display='none';}");
        view.loadUrl("javascript:he10();");
    }

    private void doSDCPJS(WebView view) {
        view.loadUrl("javascript:function h1(){document.getElementsByClassName('am-header-title')[0].innerText='大大彩票';}");
        view.loadUrl("javascript:h1()");
        view.loadUrl("javascript:function h2(){document.getElementsByTagName('footer')[0].style.display='none';}");
        view.loadUrl("javascript:h2()");
        view.loadUrl("javascript:function h3(){document.getElementById('SOHUCS').style.display='none';}");
        view.loadUrl("javascript:h3()");
    }

    private void doCAIBBJS(WebView view) {
        view.loadUrl("javascript:function h1(){document.getElementsByClassName('fixed fixed-bottom')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");
    }

    private void doCbwJS(WebView view) {
        view.loadUrl("javascript:function he1(){var vvv =  document.getElementsByClassName('bg_red ui-header ui-bar-inherit')[0].style.display = 'none';}");
        view.loadUrl("javascript:he1();");
        view.loadUrl("javascript:function he2(){var vvv =  document.getElementsByClassName('delay_upload_picture ui-link')[0].style.display = 'none';}");
        view.loadUrl("javascript:he2();");
        view.loadUrl("javascript:function he3(){var vvv =   document.getElementsByClassName('android_download_box')[0].style.display = 'none';}");
        view.loadUrl("javascript:he3();");
        view.loadUrl("javascript:function he4(){var vvv =   document.getElementsByClassName('caibow-footer ui-footer ui-bar-inherit ui-footer-fixed slideup')[0].style.display = 'none';}");
        view.loadUrl("javascript:he4();");
        view.loadUrl("javascript:function he5(){var vvv =   document.getElementsByClassName('adg_box')[0].style.display = 'none';}");
        view.loadUrl("javascript:he5();");
        view.loadUrl("javascript:function he6(){var vvv =document.getElementsByClassName('bg_red comm_head')[0].style.display = 'none';}");
        view.loadUrl("javascript:he6();");
        view.loadUrl("javascript:function he7(){var vvv =document.getElementsByClassName('ui-footer ui-bar-inherit ui-footer-fixed slideup')[0].style.display = 'none';}");
        view.loadUrl("javascript:he7();");

        view.loadUrl("javascript:function he8(){document.getElementsByClassName('middle bb_ocs bg_white')[0].style.display='none';}");
        view.loadUrl("javascript:he8();");
        view.loadUrl("javascript:function he9(){document.getElementsByClassName('bg_white analysis_index_cz middle oh')[0].style.display='none';}");
        view.loadUrl("javascript:he9();");
    }

    private void doJIANGJS(WebView view) {
        view.loadUrl("javascript:function h1(){document.getElementsByClassName('common-submit-btn')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");
    }

    private void doJC258JS(WebView view) {
        view.loadUrl("javascript:function h1(){document.getElementsByTagName('footer')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");
    }

    private void doDACAIJS(WebView view) {
        view.loadUrl("javascript:function h1(){document.getElementsByClassName('global-nav')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");
        view.loadUrl("javascript:function h1(){document.getElementsByClassName('Mixed_bottom')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");
    }

    private void doKM28JS(WebView view) {
        view.loadUrl("javascript:function h1(){document.getElementsByClassName('newsapp-wrap newsapp-active')[0].innerText='';}");
        view.loadUrl("javascript:h1()");

        view.loadUrl("javascript:function h1(){ document.getElementsByClassName('downbtn')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");
        view.loadUrl("javascript:function h1(){document.getElementsByClassName('footlist ')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");
        view.loadUrl("javascript:function h1(){document.getElementsByClassName('message')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");
        view.loadUrl("javascript:function h1(){document.getElementsByClassName('hrefbox')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");

        view.loadUrl("javascript:function h1(){document.getElementsByTagName('footer')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");

        view.loadUrl("javascript:function h1(){document.getElementsByClassName('newlist')[1].style.display='none';}");
        view.loadUrl("javascript:h1()");
        view.loadUrl("javascript:function h1(){document.getElementsByClassName('newlist')[2].style.display='none';}");
        view.loadUrl("javascript:h1()");

        view.loadUrl("javascript:function h1(){ document.getElementsByClassName('friend_link')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");

        view.loadUrl("javascript:function h1(){document.getElementsByClassName('foot')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");

        view.loadUrl("javascript:function h12(){if(document.getElementsByTagName('a')[0].innerText=='选号下注'){document.getElementsByTagName('a')[0].style.display='none';}}");
        view.loadUrl("javascript:h12()");

        view.loadUrl("javascript:function h1(){document.getElementsByClassName('selectadbox')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");
    }

    private void do163JS(WebView view) {
        view.loadUrl("javascript:function h1(){document.getElementsByClassName('newsapp-wrap newsapp-active')[0].innerText='';}");
        view.loadUrl("javascript:h1()");
        view.loadUrl("javascript:function h2(){ document.getElementsByTagName('footer')[0].style.display='none';}");
        view.loadUrl("javascript:h2()");
    }

    private void do78500JS(WebView view) {
        view.loadUrl("javascript:function h1(){document.getElementsByClassName('footer')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");
        view.loadUrl("javascript:function h1(){document.getElementsByTagName('iframe')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");
    }

    private void doCAIM8JS(WebView view) {
        view.loadUrl("javascript:function h01(){document.getElementsByClassName('swiper-wrapper')[0].style.display='none';}");
        view.loadUrl("javascript:h01()");
        view.loadUrl("javascript:function h1(){ document.getElementsByClassName('head-mid')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");

        view.loadUrl("javascript:function h7(){document.getElementsByClassName('btn_area')[0].style.display='none';}");
        view.loadUrl("javascript:h7()");
        view.loadUrl("javascript:function h8(){document.getElementsByClassName('logo')[0].style.display='none';}");
        view.loadUrl("javascript:h8()");
        view.loadUrl("javascript:function h9(){document.getElementsByClassName('swiper-slide swiper-slide-active')[0].innerText='';}");
        view.loadUrl("javascript:h9()");
        view.loadUrl("javascript:function h1(){document.getElementsByClassName('am-header-title')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");
        view.loadUrl("javascript:function h1(){document.getElementsByClassName('help-list-box')[1].style.display='none';}");
        view.loadUrl("javascript:h1()");
        view.loadUrl("javascript:function h1(){document.getElementsByClassName('help-list-box')[4].style.display='none';}");
        view.loadUrl("javascript:h1()");

        view.loadUrl("javascript:function h1(){document.getElementsByClassName('booking')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");
        view.loadUrl("javascript:function h1(){document.getElementsByClassName('am-checkbox')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");

        view.loadUrl("javascript:function h1(){document.getElementsByClassName('head-list')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");
        view.loadUrl("javascript:function h1(){document.getElementsByClassName('pay-two')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");
        view.loadUrl("javascript:function h1(){document.getElementsByClassName('pay-three')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");
        view.loadUrl("javascript:function h1(){document.getElementById('mask-pay').style.display='none';}");
        view.loadUrl("javascript:h1()");
    }

    private void doQIPAIQUNJS(WebView view) {
        view.loadUrl("javascript:function h1(){document.getElementsByClassName('footer')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");
        view.loadUrl("javascript:function h2(){ document.getElementsByClassName('f-panel')[0].style.display='none';}");
        view.loadUrl("javascript:h2()");
        view.loadUrl("javascript:function h3(){document.getElementById('weixin-tip').style.display='none';}");
        view.loadUrl("javascript:h3()");
        view.loadUrl("javascript:function h4(){document.getElementById('ios-weixin-tip').style.display='none';}");
        view.loadUrl("javascript:h4()");
    }

    private void doJSQIPAIJS(WebView view) {
        view.loadUrl("javascript:function h1(){document.getElementById('customerServiceDiv').style.display='none';}");
        view.loadUrl("javascript:h1()");
        view.loadUrl("javascript:function h2(){document.getElementById('pageTitle').innerText='开心真人棋牌';}");
        view.loadUrl("javascript:h2()");
        view.loadUrl("javascript:function h3(){document.getElementById('文本的字体和颜色').innerText='开心真人棋牌';}");
        view.loadUrl("javascript:h3()");
    }

    private void doTTCPZSJS(WebView view) {
        view.loadUrl("javascript:function h1(){document.getElementsByClassName('ad1')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");
        view.loadUrl("javascript:function h1(){document.getElementsByClassName('tab')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");

        view.loadUrl("javascript:function h1(){document.getElementsByClassName('top_collect')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");
        view.loadUrl("javascript:function h1(){ document.getElementsByClassName('caozuo')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");
        view.loadUrl("javascript:function h1(){ document.getElementsByClassName('ad ad1')[0].style.display='none';}");
        view.loadUrl("javascript:h1()");
        view.loadUrl("javascript:function h2(){document.getElementsByTagName('img')[0].style.display='none';}");
        view.loadUrl("javascript:h2()");
    }

    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void jumpToQQ() {
            if (Constants.isQQClientAvailable(getActivity())) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1")));
            } else {
                Toast.makeText(getActivity(), "您的QQ版本过低或您当前未安装QQ,请安装最新版QQ后再试", Toast.LENGTH_LONG).show();
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initListener() {
        mWvContent.getSettings().setJavaScriptEnabled(true);
        mWvContent.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        mWvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                lay_loading.setVisibility(View.VISIBLE);
                doJS(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                if (url.contains("m.pc6.com")){
                    view.loadUrl("javascript:function h13(){ for(var i=0;i<document.getElementsByClassName('btn').length;i++){document.getElementsByClassName('btn')[i].style.display='none';}}");
                    view.loadUrl("javascript:h13()");
                    view.loadUrl("javascript:function h10(){ for(var i=0;i<document.getElementsByClassName('down-btn').length;i++){document.getElementsByClassName('down-btn')[i].style.display='none';}}");
                    view.loadUrl("javascript:h10()");

                }

                super.onLoadResource(view, url);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                String title = view.getTitle();
                if (title != null && !title.startsWith("系统发生错误")
                        && !title.startsWith("找不到网页")
                        && !title.startsWith("网页无法打开")
                        && !title.contains("Webpage not available")) {
                    lay_loading.setVisibility(View.GONE);
                    doJS(view, url);

                } else {
                    lay_loading.setVisibility(View.GONE);
                }

            }


            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    view.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                    // 避免出现默认的错误界面
                    showFaildView();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    view.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                    showFaildView();
                }
            }
        });
        mWvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress > 80) {
                    lay_loading.setVisibility(View.GONE);
                }
                doJS(view, url);
                if (newProgress == 100) {
                    mWvContent.getSettings().setBlockNetworkImage(false);
                    if (!mWvContent.getSettings().getLoadsImagesAutomatically()) {
                        mWvContent.getSettings().setLoadsImagesAutomatically(true);
                    }
                }
            }
        });
        mWvContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean res = false;
                //按下的如果是BACK
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mWvContent.canGoBack()) {
                        //返回上个页面
                        mWvContent.goBack();
                        res = true;
                    }
                }
                return res;

            }
        });
    }


    /**
     * 显示加载失败的view，让用户点击刷新加载
     */
    private void showFaildView() {

        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            txtLoadFailed.setText("网络不可用,请检查后再重试!");
        } else {
            txtLoadFailed.setText("加载失败,点击重新加载!");
        }
        viewLoadFail.setVisibility(View.VISIBLE);

    }

    protected void loadFinish(WebView webView) {


    }

    private void doJS(WebView view, String url) {
        if (url.contains("m.cjcp.com.cn")) {
            doCJCPJS(view);
        } else if (url.contains("sports.163.com")) {
            do163JS(view);
        } else if (url.contains("m.qipaiqun.com")) {
            doQIPAIQUNJS(view);
        } else if (url.contains("jsqipai")) {
            doJSQIPAIJS(view);
        } else if (url.contains("caim8")) {
            doCAIM8JS(view);
        } else if (url.contains("km28")) {
            doKM28JS(view);
        } else if (url.contains("78500.cn")) {
            do78500JS(view);
        } else if (url.contains("dacai")) {
            doDACAIJS(view);
        } else if (url.contains("jc258")) {
            doJC258JS(view);
        } else if (url.contains("jiang")) {
            doJIANGJS(view);
        } else if (url.contains("caibb")) {
            doCAIBBJS(view);
        } else if (url.contains("m.caibow")) {
            doCbwJS(view);
        } else if (url.contains("sdcp")) {
            doSDCPJS(view);
        } else if (url.contains("sina.cn")) {
            doSINAJS(view);
        } else if (url.contains("polocai")) {
            doPOLOCAIJS(view);
        } else if (url.contains("cqssc")) {
            doCQSSCJS(view);
        } else if (url.contains("ttcpzs")) {
            doTTCPZSJS(view);
        } else if (url.contains("m.s.cn")) {
            doMSCNJS(view);
        }

    }

    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(
                    Intent.ACTION_VIEW, uri);
            startActivity(intent);

        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        getActivity().finish();
    }
}
