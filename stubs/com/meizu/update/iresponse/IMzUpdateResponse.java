// Stand-in for the vendor app-update SDK's IMzUpdateResponse (an AIDL callback in the SDK): the
// download and install results, called in-process here.
package com.meizu.update.iresponse;

import android.os.Bundle;
import android.os.RemoteException;

public interface IMzUpdateResponse {

    void onDownloadResult(int resultCode, Bundle savedBundle) throws RemoteException;

    void onInstallResult(int resultCode, Bundle savedBundle) throws RemoteException;

    /**
     * Unlike a generated AIDL Stub, this is no Binder and has no asInterface.
     */
    abstract class Stub implements IMzUpdateResponse {
    }
}
