package com.renlerio.android.hozukipuzzle;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
