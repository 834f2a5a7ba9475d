// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a source module no registry serves): the
// members the app calls, over the IM stand-in.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Back button, title and a right icon in one row. */
public class TitleBarLayout extends LinearLayout {

    private final TextView left;
    private final TextView title;
    private final ImageView rightIcon;

    public TitleBarLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        left = new TextView(context);
        left.setText("<");
        left.setTextSize(20);
        title = new TextView(context);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        rightIcon = new ImageView(context);
        addView(left);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rightIcon);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        left.setOnClickListener(listener);
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }
}
