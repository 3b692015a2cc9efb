package com.appbrain;

/** Stand-in for AppBrain's ad options. */
public class AdOptions {

    public enum ScreenType {
        FULLSCREEN, DIALOG
    }
}
