package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's obfuscated card-size bridge holder (not in the tree): the size the card asks for. */
public final class ab {
    public static class a {
        public int width, height;
    }
}
