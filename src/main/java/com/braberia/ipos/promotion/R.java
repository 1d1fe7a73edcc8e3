package com.braberia.ipos.promotion;

public final class R {

    private R() {
    }

}
