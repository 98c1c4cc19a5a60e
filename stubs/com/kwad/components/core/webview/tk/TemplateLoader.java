package com.kwad.components.core.webview.tk;

/** Stand-in for the ad SDK's TemplateLoader (not in the tree): only what the SDK's files here use. */
public class TemplateLoader {
}
