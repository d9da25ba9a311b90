// Stand-in for GSYVideoPlayer (not served on Maven Central): releases the player that was last started.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    public static StandardGSYVideoPlayer current;

    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
