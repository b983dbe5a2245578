// Stand-in for the vendor app-update SDK's UpdateInfo: what the update check answered.
package com.meizu.update;

public class UpdateInfo {
    public boolean mExistsUpdate;
    public String mVersionName;
    public String mVersionDesc;
    public String mSize;
    public String mUpdateUrl;
}
