package com.braberia.ipos.reader;

public final class R {

    private R() {
    }
}
