// Stand-in for BasePopup 2.x (com.github.razerdp:BasePopup), whose served 3.x lacks the members the
// app calls: those members, showing the content in a dialog window.
package razerdp.basepopup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * The content view is created and handed to onViewCreated in the constructor, so subclasses can
 * use their views right after super(context).
 */
public abstract class BasePopupWindow {

    private final Context context;
    private final Dialog dialog;
    private final View contentView;
    private int gravity = Gravity.CENTER;
    private int backgroundColor = 0x88000000;
    private boolean outSideDismiss = true;

    public BasePopupWindow(Context context) {
        this.context = context;
        this.dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = onCreateContentView();
        onViewCreated(contentView);
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public void onViewCreated(View contentView) {
    }

    public Context getContext() {
        return context;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean dismiss) {
        this.outSideDismiss = dismiss;
        return this;
    }

    /** The colour of the mask around the content. */
    public BasePopupWindow setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    /**
     * Ignored here, as is setAdjustInputMode; the library shifts the popup for the soft keyboard.
     */
    public BasePopupWindow setAdjustInputMethod(boolean adjust) {
        return this;
    }

    public BasePopupWindow setAutoShowInputMethod(EditText editText, boolean show) {
        if (show) {
            // Only focuses the field; the library also opens the soft keyboard.
            editText.requestFocus();
        }
        return this;
    }

    public BasePopupWindow setAdjustInputMode(int viewId, int flag) {
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Uses a dialog over a full-window mask, not the library's popup window; the show animation
     * starts once the dialog is up.
     */
    public void showPopupWindow() {
        FrameLayout mask = new FrameLayout(context);
        mask.setBackgroundColor(backgroundColor);
        mask.setOnClickListener(v -> {
            if (outSideDismiss) {
                dismiss();
            }
        });
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(contentView.getLayoutParams());
        params.gravity = gravity;
        contentView.setClickable(true);
        mask.addView(contentView, params);
        dialog.setContentView(mask);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            contentView.startAnimation(animation);
        }
    }

    /**
     * Closes at once: onCreateDismissAnimation is never played, unlike the library.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
