package com.synevo.sixminbuxing;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
