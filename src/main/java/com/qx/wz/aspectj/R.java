package com.qx.wz.aspectj;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int aspectj_click_time = 2131361875;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131886186;
    }
}
