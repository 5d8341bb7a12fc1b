/*
 * Shows short toasts: a plain system toast from any Context, or a custom text or image toast
 * placed near the top of the screen. The custom ones build their views with the application
 * Context stored by init, so init must be called first. The last custom toast is kept in a static
 * field so that instant() can cancel it before the next is shown; a typical call is instant()
 * followed by custom or customs.
 */
package com.quaratra.praise.common_util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

/** 吐司 */
public class ToastUtils {
    private static ToastUtils instance;
    private static Context mContext;
    private static Toast mToast;

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** 取单例,上一个自定义吐司还在显示就立即取消 */
    public static ToastUtils instant() {
        if (instance == null) {
            instance = new ToastUtils();
        }
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
        return instance;
    }

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /** 自定义文字吐司,显示在距屏幕顶部yOffset(px)处 */
    public static void custom(String msg, int yOffset) {
        // At density 2, 12dp is 24px, giving 24px of vertical and 48px of horizontal padding
        // around the text.
        int padding = dip2px(12);
        TextView textView = new TextView(mContext);
        textView.setText(msg);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(15);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        // Black at alpha 0xCC, about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(dip2px(6));
        textView.setBackground(background);
        show(textView, yOffset);
    }

    /** 自定义图片吐司(如打赏的礼物图),img为图片地址,显示在距屏幕顶部yOffset(px)处 */
    public static void customs(String img, int yOffset) {
        ImageView imageView = new ImageView(mContext);
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(dip2px(150));
        imageView.setMaxHeight(dip2px(150));
        // Glide loads the image asynchronously, so the toast can appear before the picture fills
        // in.
        Glide.with(mContext).load(img).into(imageView);
        show(imageView, yOffset);
    }

    private static void show(View view, int yOffset) {
        // Replaces the stored toast, which is what instant() cancels next time.
        mToast = new Toast(mContext);
        mToast.setView(view);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        mToast.show();
    }

    private static int dip2px(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
