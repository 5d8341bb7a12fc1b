// Stand-in for RollViewPager's RollPagerView (com.jude:rollviewpager, not served by Maven Central): a ViewPager banner that rolls on by itself, with page dots and item taps.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.ShapeHintView;

public class RollPagerView extends RelativeLayout {
    private static final int PLAY_DELAY = 3000;

    private final ViewPager mViewPager;
    private PagerAdapter mAdapter;
    private HintView mHintView;
    private OnItemClickListener mOnItemClickListener;
    private final GestureDetector mGestureDetector;
    private boolean mPlaying = false;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getCount();
            if (count > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                mViewPager.setCurrentItem(next >= count ? 0 : next);
            }
            postDelayed(this, PLAY_DELAY);
        }
    };

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            resetPages();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet reaches only RelativeLayout in this stub, so the play delay stays fixed at
     * PLAY_DELAY and the dots stay white and centred; the library also reads its own
     * rollviewpager_ XML attributes, such as the play delay, hint gravity and hint colour.
     */
    public RollPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mHintView != null && getRealCount() > 0) {
                    mHintView.setCurrent(position % getRealCount());
                }
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                performClick();
                return false;
            }
        });
        // 默认指示器: 白色圆点
        final int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        setHintView(new ShapeHintView(context) {
            @Override
            public Drawable makeNormalDrawable() {
                return dot(0x88FFFFFF, size);
            }

            @Override
            public Drawable makeFocusDrawable() {
                return dot(Color.WHITE, size);
            }
        });
    }

    private static Drawable dot(int color, int size) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        dot.setSize(size, size);
        return dot;
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        adapter.registerDataSetObserver(mDataObserver);
        resetPages();
    }

    public void setHintView(HintView hintView) {
        if (mHintView instanceof View) {
            removeView((View) mHintView);
        }
        mHintView = hintView;
        if (hintView instanceof View) {
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            ((View) hintView).setPadding(padding, padding, padding, padding);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            addView((View) hintView, lp);
            initHint();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    // 点一下当前页: 报真实位置
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (mOnItemClickListener != null && getRealCount() > 0) {
            mOnItemClickListener.onItemClick(mViewPager.getCurrentItem() % getRealCount());
            return true;
        }
        return handled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startPlay();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlay();
        super.onDetachedFromWindow();
    }

    private int getRealCount() {
        if (mAdapter == null) {
            return 0;
        }
        return mAdapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter) mAdapter).getRealCount() : mAdapter.getCount();
    }

    private void initHint() {
        if (mHintView != null) {
            mHintView.initView(getRealCount(), Gravity.CENTER);
            if (getRealCount() > 0) {
                mHintView.setCurrent(mViewPager.getCurrentItem() % getRealCount());
            }
        }
    }

    // 循环的 adapter 从中间的第 0 页开始, 两边都能翻
    private void resetPages() {
        int real = getRealCount();
        if (mAdapter instanceof LoopPagerAdapter && real > 1) {
            mViewPager.setCurrentItem(real * LoopPagerAdapter.LOOPS / 2, false);
        }
        initHint();
        stopPlay();
        startPlay();
    }

    private void startPlay() {
        if (!mPlaying && isAttachedToWindow() && mAdapter != null && getRealCount() > 1) {
            mPlaying = true;
            postDelayed(mPlayTask, PLAY_DELAY);
        }
    }

    protected void stopPlay() {
        mPlaying = false;
        removeCallbacks(mPlayTask);
    }
}
