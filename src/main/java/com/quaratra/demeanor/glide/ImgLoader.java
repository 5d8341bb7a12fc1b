/*
 * Static helpers that load images through one shared Glide RequestManager, either straight into an
 * ImageView or as a Bitmap handed to a callback. The manager is bound to the application context,
 * so its requests follow the application lifecycle rather than any one screen's.
 */
package com.quaratra.demeanor.glide;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quaratra.demeanor.base.MyApplication;

import java.io.File;

/**
 * ImgLoader Glide封装
 */
public class ImgLoader {

    /**
     * Created once when the class initializes, so MyApplication.getContext() must already return a
     * context before any ImgLoader method is first used.
     */
    private static RequestManager sManager = Glide.with(MyApplication.getContext());


    public interface BitmapCallback {
        void callback(Bitmap bitmap);
    }

    public static void display(String url, ImageView imageView) {
        sManager.load(url).into(imageView);
    }

    public static void display(int url, ImageView imageView) {
        sManager.load(url).into(imageView);
    }

    public static void display(File url, ImageView imageView) {
        sManager.load(url).into(imageView);
    }

    /**
     * Treats the string as a local file path, not a URL, and wraps it in a file Uri.
     */
    public static void displayVideoThumb(String url, ImageView imageView) {
        sManager.load(Uri.fromFile(new File(url))).into(imageView);
    }



    /**
     * Loads as a Bitmap without reading the memory cache; the bitmap is dropped if bitmapCallback
     * is null.
     */
    public static void displayBitmap(String url, final BitmapCallback bitmapCallback) {
        sManager.load(url)
                .asBitmap()
                .skipMemoryCache(true)//跳过内存缓存
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (bitmapCallback != null) {
                            bitmapCallback.callback(resource);
                        }
                    }
                });
    }

    /**
     * resourceId is shown as the placeholder while the url is loading.
     */
    public static void display(String url, ImageView imageView, int resourceId) {
        sManager.load(url).placeholder(resourceId).into(imageView);
    }
}
