// Stand-in for FlexboxUtils' BaseTagView (the app's renamed copy of Kaka252/FlexboxUtils, not published): one selectable tag holding a text.
package zhoujian.flexbox.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseTagView<T> extends FrameLayout {
    public TextView textView;
    private T item;
    private boolean isItemSelected = false;
    private int itemDefaultDrawable;
    private int itemSelectDrawable;
    private int itemDefaultTextColor = 0xFF666666;
    private int itemSelectTextColor = 0xFFFFFFFF;

    public BaseTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        refreshView();
    }

    public void setItem(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setItemDefaultDrawable(int itemDefaultDrawable) {
        this.itemDefaultDrawable = itemDefaultDrawable;
        refreshView();
    }

    public void setItemSelectDrawable(int itemSelectDrawable) {
        this.itemSelectDrawable = itemSelectDrawable;
        refreshView();
    }

    public void setItemDefaultTextColor(int itemDefaultTextColor) {
        this.itemDefaultTextColor = itemDefaultTextColor;
        refreshView();
    }

    public void setItemSelectTextColor(int itemSelectTextColor) {
        this.itemSelectTextColor = itemSelectTextColor;
        refreshView();
    }

    // 给 TagAdapter 用
    public void setItemSelected(boolean selected) {
        isItemSelected = selected;
        refreshView();
    }

    public boolean isItemSelected() {
        return isItemSelected;
    }

    // 没给背景资源 (0) 时用圆角框: 选中实心, 未选中描边
    private void refreshView() {
        int res = isItemSelected ? itemSelectDrawable : itemDefaultDrawable;
        if (res != 0) {
            setBackgroundResource(res);
        } else {
            setBackground(defaultBackground(isItemSelected));
        }
        textView.setTextColor(isItemSelected ? itemSelectTextColor : itemDefaultTextColor);
        setSelected(isItemSelected);
    }

    private Drawable defaultBackground(boolean selected) {
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(radius);
        if (selected) {
            bg.setColor(0xFFE83C3C);
        } else {
            bg.setColor(0xFFFFFFFF);
            bg.setStroke(1, 0xFFCCCCCC);
        }
        return bg;
    }
}
