package com.appbrain;

/** Stand-in for AppBrain's ad placement ids. Every placement serves the same stand-in ads. */
public class AdId {

    public static final AdId DEFAULT = new AdId();
    public static final AdId EXIT = new AdId();

    private AdId() {
    }

    public static AdId parse(String name) {
        return new AdId();
    }
}
