package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's obfuscated card-visibility bridge (not in the tree): tells the card it shows (rQ, rR) or hides (rS, rT). */
public class av {
    private boolean visible, active;

    public void rQ() { visible = true; }
    public void rR() { active = true; }
    public void rS() { visible = false; }
    public void rT() { active = false; }

    public boolean isVisible() {
        return visible && active;
    }
}
