// Stand-in for BigImageViewPager's preview activity: a simple full-screen pager of the ImagePreview's images (Glide 3 loads them), with the page indicator, close and download buttons and listeners that were set.
package cc.shinichi.library;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import cc.shinichi.library.tool.utility.ui.ToastUtil;

public class ImagePreviewActivity extends Activity {
    private ImagePreview mPreview;
    private List<String> mImageList;
    private ViewPager mViewPager;
    private TextView mIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mPreview = ImagePreview.getInstance();
        mImageList = mPreview.imageList;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        mViewPager = new ViewPager(this);
        mViewPager.setAdapter(new ImagePagerAdapter());
        root.addView(mViewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        float density = getResources().getDisplayMetrics().density;
        int margin = (int) (16 * density);
        int button = (int) (40 * density);

        // 页码指示器 (例如 1/9)
        mIndicator = new TextView(this);
        mIndicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = margin;
        root.addView(mIndicator, lp);
        mIndicator.setVisibility(mPreview.showIndicator ? View.VISIBLE : View.GONE);

        // 关闭按钮
        ImageView close = new ImageView(this);
        close.setImageResource(mPreview.closeIconResId);
        lp = new FrameLayout.LayoutParams(button, button, Gravity.BOTTOM | Gravity.LEFT);
        lp.setMargins(margin, margin, margin, margin);
        root.addView(close, lp);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 下载按钮
        ImageView down = new ImageView(this);
        down.setImageResource(mPreview.downIconResId);
        lp = new FrameLayout.LayoutParams(button, button, Gravity.BOTTOM | Gravity.RIGHT);
        lp.setMargins(margin, margin, margin, margin);
        root.addView(down, lp);
        down.setVisibility(mPreview.showDownButton ? View.VISIBLE : View.GONE);
        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadCurrent();
            }
        });

        setContentView(root);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mPreview.bigImagePageChangeListener != null) {
                    mPreview.bigImagePageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
                if (mPreview.bigImagePageChangeListener != null) {
                    mPreview.bigImagePageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mPreview.bigImagePageChangeListener != null) {
                    mPreview.bigImagePageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        mViewPager.setCurrentItem(mPreview.index, false);
        showIndicator(mViewPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        mIndicator.setText((position + 1) + "/" + mImageList.size());
    }

    // 把当前这张原图存到相册目录
    private void downloadCurrent() {
        final String url = mImageList.get(mViewPager.getCurrentItem());
        ToastUtil.getInstance()._short(this, "开始下载...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                String saved = null;
                try {
                    File source = Glide.with(getApplicationContext()).load(url)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    dir.mkdirs();
                    File dest = new File(dir, System.currentTimeMillis() + ".jpg");
                    InputStream in = new FileInputStream(source);
                    OutputStream out = new FileOutputStream(dest);
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                    in.close();
                    out.close();
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{dest.getAbsolutePath()}, null, null);
                    saved = dest.getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String path = saved;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.getInstance()._short(ImagePreviewActivity.this, path != null ? "已保存到" + path : "保存失败");
                    }
                });
            }
        }).start();
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            FrameLayout page = new FrameLayout(ImagePreviewActivity.this);
            // A plain ImageView scaled to fit, so pages cannot be pinch-zoomed, unlike the
            // library, whose pages show the image in a zoomable view.
            final ImageView image = new ImageView(ImagePreviewActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // 加载中的进度布局
            View progress = null;
            if (mPreview.progressLayoutId != -1) {
                progress = LayoutInflater.from(ImagePreviewActivity.this).inflate(mPreview.progressLayoutId, page, false);
                page.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            final View progressView = progress;

            // Only the click listener and enableClickClose act on taps here; enableDragClose is
            // ignored, so dragging a page never closes the preview, as it does in the library when
            // that option is set.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPreview.bigImageClickListener != null) {
                        mPreview.bigImageClickListener.onClick(v, position);
                    }
                    if (mPreview.enableClickClose) {
                        finish();
                    }
                }
            });
            image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return mPreview.bigImageLongClickListener != null
                            && mPreview.bigImageLongClickListener.onLongClick(v, position);
                }
            });

            Glide.with(ImagePreviewActivity.this)
                    .load(mImageList.get(position))
                    .error(mPreview.errorPlaceHolder)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            if (progressView != null) {
                                progressView.setVisibility(View.GONE);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            if (progressView != null) {
                                progressView.setVisibility(View.GONE);
                                if (mPreview.progressListener != null) {
                                    mPreview.progressListener.finish(progressView);
                                }
                            }
                            return false;
                        }
                    })
                    .into(image);

            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
