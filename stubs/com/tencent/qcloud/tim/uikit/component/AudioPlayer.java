// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a source module no registry serves): the
// members the app calls, over the IM stand-in.
package com.tencent.qcloud.tim.uikit.component;

/** Plays voice messages; the chat here sends text only, so nothing ever plays. */
public class AudioPlayer {

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void stopPlay() {
    }
}
