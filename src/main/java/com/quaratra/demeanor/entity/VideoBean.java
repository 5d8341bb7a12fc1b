/*
 * Carries whether the viewer follows the video's author, and passes that between components as a
 * Parcelable holding a single int.
 */
package com.quaratra.demeanor.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 单个视频信息
 */
public class VideoBean implements Parcelable {

    private int isattent;//是否关注作者 0未关注 1关注

    /**
     * Reads back the one int that writeToParcel writes. Any new field has to be added to both
     * methods in the same position.
     */
    protected VideoBean(Parcel in) {
        isattent = in.readInt();
    }

    public int getIsattent() {
        return isattent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isattent);
    }

    /**
     * Returns 0 because only an int is written and there are no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel in) {
            return new VideoBean(in);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };
}
