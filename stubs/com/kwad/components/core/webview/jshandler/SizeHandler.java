package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's card-size bridge holder (not in the tree): the size, in dp, the host gives the card. */
public final class SizeHandler {
    public static class Params {
        public int width, height;
    }
}
