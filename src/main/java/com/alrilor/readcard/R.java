package com.alrilor.readcard;

public final class R {
    private R() {
    }
}
