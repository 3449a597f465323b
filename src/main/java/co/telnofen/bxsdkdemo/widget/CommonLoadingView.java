/*
 * A ProgressBar subclass with only the attribute-set constructor, so it can be inflated from
 * layout XML.
 */
package co.telnofen.bxsdkdemo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinner that shows while a page loads.
 */
public class CommonLoadingView extends ProgressBar {

    public CommonLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
