// Stand-in for the Tencent GDT ad SDK, which no registry serves: serves no ad.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
    }
}
