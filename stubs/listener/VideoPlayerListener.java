package listener;

/**
 * Stand-in for GSYVideoPlayer's player listener: what the video manager tells a player.
 */
public interface VideoPlayerListener {
    void onBackFullscreen();

    void onCompletion();

    void onVideoPause();

    void onVideoResume();

    void onVideoResume(boolean seek);
}
