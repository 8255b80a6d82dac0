package net.welvavan.scarymaze;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
