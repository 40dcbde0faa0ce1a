package com.quasavel.test2grossesse;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
