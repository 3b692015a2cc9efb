package com.appbrain;

/** Stand-in for AppBrain's ad placement ids. */
public class AdId {

    public static final AdId DEFAULT = new AdId("DEFAULT");
    public static final AdId EXIT = new AdId("EXIT");

    private final String name;

    private AdId(String name) {
        this.name = name;
    }

    public static AdId parse(String name) {
        return new AdId(name);
    }
}
