// Stand-in for BigImageViewPager's OnOriginProgressListener: loading of an image, told on the progress layout's view.
package cc.shinichi.library.view.listener;

import android.view.View;

public interface OnOriginProgressListener {
    void progress(View parentView, int progress);

    void finish(View parentView);
}
