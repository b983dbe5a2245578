// Stand-in for the vendor app-update SDK's MzUpdateResponse: hands the update component's results
// to the display manager's callback.
package com.meizu.update.iresponse;

import android.os.Bundle;
import android.os.RemoteException;

public class MzUpdateResponse {
    private final IMzUpdateResponse response;

    public MzUpdateResponse(IMzUpdateResponse response) {
        this.response = response;
    }

    public void onDownloadResult(int resultCode, Bundle savedBundle) {
        try {
            response.onDownloadResult(resultCode, savedBundle);
        } catch (RemoteException ignored) {
        }
    }

    public void onInstallResult(int resultCode, Bundle savedBundle) {
        try {
            response.onInstallResult(resultCode, savedBundle);
        } catch (RemoteException ignored) {
        }
    }
}
