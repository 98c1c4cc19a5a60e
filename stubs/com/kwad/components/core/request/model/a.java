package com.kwad.components.core.request.model;

import com.kwad.components.core.request.d;

/** Stand-in for the ad SDK's obfuscated load request (not in the tree): what to load and whom to tell. */
public class a {
    public ImpInfo impInfo;
    public boolean localCacheEnabled;
    public d callback;

    /** Its builder. */
    public static class a_2 {
        private final a request = new a();

        public a_2 e(ImpInfo impInfo) {
            request.impInfo = impInfo;
            return this;
        }

        public a_2 aE(boolean localCacheEnabled) {
            request.localCacheEnabled = localCacheEnabled;
            return this;
        }

        public a_2 a(d callback) {
            request.callback = callback;
            return this;
        }

        public a pV() {
            return request;
        }
    }
}
