// Stand-in for DKVideoPlayer 3.x's IControlComponent: a view the controller keeps informed of the play state.
package com.dueeeke.videoplayer.controller;

import android.view.View;

public interface IControlComponent {
    /** Called when the component is added to a controller; the wrapper lets it control the player. */
    void attach(ControlWrapper controlWrapper);

    View getView();

    /** One of VideoView.STATE_*. */
    void onPlayStateChanged(int playState);
}
