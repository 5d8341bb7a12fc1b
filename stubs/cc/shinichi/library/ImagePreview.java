// Stand-in for BigImageViewPager's ImagePreview (v3_4.0.x API): a builder of the settings for a full-screen image preview; start() opens ImagePreviewActivity with them.
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import com.quaratra.demeanor.R;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

public class ImagePreview {
    /** 圆形进度 + 百分比 */
    public static final int PROGRESS_THEME_CIRCLE_TEXT = R.layout.sh_default_progress_layout;

    public enum LoadStrategy {
        Default, AlwaysThumb, NetworkAuto
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    Context context;
    int index;
    List<String> imageList = new ArrayList<>();
    /**
     * This stub stores this setting, and zoomTransitionDuration and enableDragClose below, but its
     * preview activity never reads them. Each page loads its one URL, with no
     * thumbnail-or-original choice, zoom animation or drag-to-close, unlike the library, which
     * acts on each.
     */
    LoadStrategy loadStrategy = LoadStrategy.Default;
    int zoomTransitionDuration = 200;
    boolean enableClickClose;
    boolean enableDragClose;
    int closeIconResId = R.drawable.ic_action_close;
    boolean showDownButton = true;
    int downIconResId = R.drawable.icon_download_new;
    boolean showIndicator = true;
    int errorPlaceHolder = R.drawable.load_failed;
    OnBigImageClickListener bigImageClickListener;
    OnBigImageLongClickListener bigImageLongClickListener;
    OnBigImagePageChangeListener bigImagePageChangeListener;
    int progressLayoutId = -1;
    OnOriginProgressListener progressListener;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    /** 从第几张开始看 (从0开始) */
    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        this.loadStrategy = loadStrategy;
        return this;
    }

    public ImagePreview setZoomTransitionDuration(int zoomTransitionDuration) {
        this.zoomTransitionDuration = zoomTransitionDuration;
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enableClickClose) {
        this.enableClickClose = enableClickClose;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        this.enableDragClose = enableDragClose;
        return this;
    }

    public ImagePreview setCloseIconResId(int closeIconResId) {
        this.closeIconResId = closeIconResId;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview setDownIconResId(int downIconResId) {
        this.downIconResId = downIconResId;
        return this;
    }

    public ImagePreview setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public ImagePreview setErrorPlaceHolder(int errorPlaceHolder) {
        this.errorPlaceHolder = errorPlaceHolder;
        return this;
    }

    public ImagePreview setBigImageClickListener(OnBigImageClickListener listener) {
        this.bigImageClickListener = listener;
        return this;
    }

    public ImagePreview setBigImageLongClickListener(OnBigImageLongClickListener listener) {
        this.bigImageLongClickListener = listener;
        return this;
    }

    public ImagePreview setBigImagePageChangeListener(OnBigImagePageChangeListener listener) {
        this.bigImagePageChangeListener = listener;
        return this;
    }

    /** 加载时盖在图片上的进度布局, 及其进度回调 */
    public ImagePreview setProgressLayoutId(int progressLayoutId, OnOriginProgressListener listener) {
        this.progressLayoutId = progressLayoutId;
        this.progressListener = listener;
        return this;
    }

    /**
     * Unlike the library's start(), which throws when no context or an empty image list was set,
     * this one opens the activity without checks; a missing context ends in a
     * NullPointerException.
     */
    public void start() {
        context.startActivity(new Intent(context, ImagePreviewActivity.class));
    }
}
