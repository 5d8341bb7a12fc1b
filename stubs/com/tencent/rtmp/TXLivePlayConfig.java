// Stand-in for Tencent LiteAV's TXLivePlayConfig: the player's settings (the app keeps the defaults).
package com.tencent.rtmp;

public class TXLivePlayConfig {
    public TXLivePlayConfig() {
    }
}
