package com.ralvaro.businesscard;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
