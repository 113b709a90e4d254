package com.dravilin.mobilecallerlocator;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
