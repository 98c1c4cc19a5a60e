package com.kwad.sdk.core.report;

/** Stand-in for the ad SDK's report data holder (not in the tree): the client parameters a web view reports with. */
public final class ReportData {
    public static class AdReportInfo {
    }
}
