package co.telnofen.bxsdkdemo.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.widget.CommonLoadingView;

public class CPWebViewFragment$$ViewBinder<T extends CPWebViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lay_title_bar, "field 'viewTitleBar'");
    target.viewTitleBar = view;
    view = finder.findRequiredView(source, R.id.loadingView1, "field 'lay_loading'");
    target.lay_loading = finder.castView(view, R.id.loadingView1, "field 'lay_loading'");
    view = finder.findRequiredView(source, R.id.lay_load_fail, "field 'viewLoadFail'");
    target.viewLoadFail = view;
    view = finder.findRequiredView(source, R.id.layoutReload, "field 'mTvReload'");
    target.mTvReload = finder.castView(view, R.id.layoutReload, "field 'mTvReload'");
    view = finder.findRequiredView(source, R.id.txtLoadFailed, "field 'txtLoadFailed'");
    target.txtLoadFailed = finder.castView(view, R.id.txtLoadFailed, "field 'txtLoadFailed'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tv_author'");
    target.tv_author = finder.castView(view, R.id.tv_author, "field 'tv_author'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWvContent'");
    target.mWvContent = finder.castView(view, R.id.webview, "field 'mWvContent'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewTitleBar = null;
    target.lay_loading = null;
    target.viewLoadFail = null;
    target.mTvReload = null;
    target.txtLoadFailed = null;
    target.tv_author = null;
    target.mWvContent = null;
  }
}
