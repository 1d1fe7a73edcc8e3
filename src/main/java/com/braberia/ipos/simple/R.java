package com.braberia.ipos.simple;

public final class R {

    private R() {
    }

}
