// Stand-in for the Tencent GDT ad SDK, which no registry serves: serves no ad; takes the privacy flag and keeps nothing.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private GlobalSetting() {
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
    }
}
