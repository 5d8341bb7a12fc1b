package com.quaratra.demeanor.view;

/**
 * 视频模式切换 1 广告模式 2 普通模式
 */
public interface IMode {
    void modelChange(int modelCode);
}
