// Stand-in for AndroidPicturePicker's Picker: asks the system picker (ACTION_GET_CONTENT) for images; the chosen Uris come back in onActivityResult (see PicturePickerUtils.obtainResult).
package io.valuesfeng.picker;

import android.app.Activity;
import android.content.Intent;

import io.valuesfeng.picker.engine.LoadEngine;

public class Picker {
    private final Activity mActivity;
    private int mCount = 1;
    private boolean mEnableCamera;
    private LoadEngine mEngine;

    private Picker(Activity activity) {
        mActivity = activity;
    }

    public static Picker from(Activity activity) {
        return new Picker(activity);
    }

    /** 最多选几张 */
    public Picker count(int count) {
        mCount = count;
        return this;
    }

    public Picker enableCamera(boolean enableCamera) {
        mEnableCamera = enableCamera;
        return this;
    }

    public Picker setEngine(LoadEngine engine) {
        mEngine = engine;
        return this;
    }

    /**
     * The count only turns on multiple choice, with no cap on how many are picked, and the camera
     * and engine settings go unused, unlike the library's own gallery screen.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mCount > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        mActivity.startActivityForResult(intent, requestCode);
    }
}
