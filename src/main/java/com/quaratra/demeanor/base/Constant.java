/*
 * Shared constants: an intent key, the app's folder on external storage, the bundled music file's
 * name and its path in that folder, and two guide-image arrays.
 */
package com.quaratra.demeanor.base;

import android.os.Environment;

import com.quaratra.demeanor.R;

public class Constant {

    // 视频路径 (Intent 的 key)
    public static final String VIDEO_PATH = "video_path";

    // 本地文件目录
    public static final String PIC_FILE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/demeanor/";

    // 自带的背景音乐, 放在 assets 里, 用时拷到 PIC_FILE
    public static final String LOCAL_MUSIC_NAME = "music.mp3";
    /**
     * Evaluated once when the class loads; PIC_FILE ends with "/", so this is the demeanor folder
     * plus music.mp3.
     */
    public static final String mLocalMusicPath = PIC_FILE + LOCAL_MUSIC_NAME;

    // 引导页的图: 底图和上层的图, 各三张
    public static final Integer[] appGuideRes1 = {R.mipmap.guide_1_1, R.mipmap.guide_1_2, R.mipmap.guide_1_3};
    public static final Integer[] appGuideRes2 = {R.mipmap.guide_2_1, R.mipmap.guide_2_2, R.mipmap.guide_2_3};
}
