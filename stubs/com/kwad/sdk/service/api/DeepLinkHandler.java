package com.kwad.sdk.service.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the ad SDK's deep-link service (not in the tree): opens the link with a VIEW intent; 1 opened, -1 failed. */
public class DeepLinkHandler {
    public int openDeepLink(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }
}
