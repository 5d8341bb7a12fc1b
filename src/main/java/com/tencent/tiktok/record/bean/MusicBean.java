/*
 * Serializable background-music record passed as an Intent extra. RecordVideoActivity reads only
 * localPath, which must name a file on the device. musicId can be set but has no getter.
 */
package com.tencent.tiktok.record.bean;

import java.io.Serializable;

/** 背景音乐 */
public class MusicBean implements Serializable {
    private int musicId;
    private String name;
    private String url;
    private String localPath;

    public void setMusicId(int musicId) {
        this.musicId = musicId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
