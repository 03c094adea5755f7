// Stand-in for the Tencent GDT ad SDK, which no registry serves: serves no ad.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
