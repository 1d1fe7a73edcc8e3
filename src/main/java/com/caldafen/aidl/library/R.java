package com.caldafen.aidl.library;

public final class R {
    public static final class string {
        public static final int app_name = 2131886115;

        private string() {
        }
    }

    private R() {
    }
}
