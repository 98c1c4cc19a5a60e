package com.kwad.sdk.core.download;

import com.ksad.json.annotation.KsJson;

@KsJson
public class DownloadParams extends com.kwad.sdk.core.response.a.a {
    public String mDownloadid, mAppName, mPkgname, mVersion, mVersionCode;
    public long mAppSize;
    public String mFileMd5, mFileUrl, mAppIcon, mShortDesc;
    public int mTaskId;
    public String filePath;
    public boolean requestInstallPermission, downloadEnablePause;
    public int downloadPlace;
}
