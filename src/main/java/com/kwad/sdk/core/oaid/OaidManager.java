package com.kwad.sdk.core.oaid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.oaid.client.ActionOaidReader;
import com.kwad.sdk.core.oaid.client.CallOaidReader;
import com.kwad.sdk.core.oaid.client.ComponentOaidReader;
import com.kwad.sdk.core.oaid.client.CursorOaidReader;
import com.kwad.sdk.core.oaid.client.IntentOaidFetcher;
import com.kwad.sdk.core.oaid.client.PackageOaidReader;
import com.kwad.sdk.core.oaid.client.ProviderOaidFetcher;
import com.kwad.sdk.core.oaid.client.ReflectOaidFetcher;
import com.kwad.sdk.core.oaid.client.ServiceIdFetcher;
import com.kwad.sdk.core.oaid.client.SignatureOaidFetcher;
import com.kwad.sdk.oaid.OADIDSDKHelper;
import com.kwad.sdk.oaid.OADIDSDKHelper25;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.AsyncTask;
import com.kwad.sdk.utils.BuildUtils;
import com.kwad.sdk.utils.StorageUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.ixvomex.same.walk.StringDecoder;

/**
 * Resolves the device OAID and keeps it in a static field, also saving non-empty values through
 * StorageUtils. getOaid never blocks: it returns a custom value, the cached value, or starts
 * initAsync and returns whatever is cached now, which is usually empty on the first call. The
 * background task first loads the stored value, then runs fetchOaid, which picks a vendor-specific
 * reader from the device manufacturer, and then asks a helper SDK whose callback overwrites and
 * saves the value. The static flags fetching and sGetOaidFail limit fetchOaid to one vendor lookup
 * per process.
 */
public final class OaidManager {
    /**
     * An empty string means not yet resolved; every guard in this class tests it with
     * TextUtils.isEmpty.
     */
    private static String oaid = "";
    /**
     * Set when a vendor lookup starts and cleared only at the end of its try block.
     */
    private static boolean fetching;
    /**
     * Set when the vendor reader returned nothing; later fetchOaid calls then return before trying
     * a reader again.
     */
    private static boolean sGetOaidFail;

    public static String getOaid(Context context) {
        // A non-empty custom OAID wins over both the cached and the stored value.
        if (BuildUtils.isCustomOaidMode() && !TextUtils.isEmpty(BuildUtils.getCustomOaid())) {
            return BuildUtils.getCustomOaid();
        }
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }
        // In custom mode with an empty custom value, or when config flag 2048 is set, the cached
        // value is returned without starting any lookup.
        if (BuildUtils.isCustomOaidMode() || ServiceProvider.get(ConfigService.class).hasFlag(2048L)) {
            return oaid;
        }
        // initAsync only schedules work, so this returns the current cached value; later calls see
        // what the task resolved.
        initAsync(context);
        return oaid;
    }

    /**
     * Reached through requestOaid from initAsync's task, it runs on the executor thread. The
     * binder-based readers below can block it for up to five seconds.
     */
    private static void fetchOaid(Context context) {
        if (!TextUtils.isEmpty(oaid) || context == null) return;
        if (fetching) return;
        // The flag is set before the failure check, so once a lookup has failed, this call also
        // leaves it set.
        fetching = true;
        if (sGetOaidFail) return;
        Context appCtx = context.getApplicationContext();
        try {
            String manufacturer = Build.MANUFACTURER.toUpperCase();
            // Maps the manufacturer to the index of a vendor-specific OAID reader
            int vendor = -1;
            // The hash picks a candidate case and equals confirms it, so a hash collision cannot
            // send a device to the wrong reader. Manufacturers that match no case keep vendor at
            // -1.
            switch (manufacturer.hashCode()) {
                case -2053026509:
                    if (manufacturer.equals(StringDecoder.decode(""))) {
                        vendor = 6;
                    }
                    break;
                case -1712043046:
                    if (manufacturer.equals(StringDecoder.decode(""))) {
                        vendor = 10;
                    }
                    break;
                case -1706170181:
                    if (manufacturer.equals(StringDecoder.decode(""))) {
                        vendor = 1;
                    }
                    break;
                case -1134767290:
                    if (manufacturer.equals(StringDecoder.decode(""))) {
                        vendor = 2;
                    }
                    break;
                case -602397472:
                    if (manufacturer.equals(StringDecoder.decode(""))) {
                        vendor = 4;
                    }
                    break;
                case 89163:
                    if (manufacturer.equals(StringDecoder.decode(""))) {
                        vendor = 12;
                    }
                    break;
                case 2018896:
                    if (manufacturer.equals(StringDecoder.decode(""))) {
                        vendor = 11;
                    }
                    break;
                case 2432928:
                    if (manufacturer.equals(StringDecoder.decode(""))) {
                        vendor = 3;
                    }
                    break;
                case 2555124:
                    if (manufacturer.equals(StringDecoder.decode(""))) {
                        vendor = 14;
                    }
                    break;
                case 2634924:
                    if (manufacturer.equals(StringDecoder.decode(""))) {
                        vendor = 5;
                    }
                    break;
                case 73239724:
                    if (manufacturer.equals(StringDecoder.decode(""))) {
                        vendor = 8;
                    }
                    break;
                case 74632627:
                    if (manufacturer.equals(StringDecoder.decode(""))) {
                        vendor = 9;
                    }
                    break;
                case 630905871:
                    if (manufacturer.equals(StringDecoder.decode(""))) {
                        vendor = 7;
                    }
                    break;
                case 976565563:
                    if (manufacturer.equals(StringDecoder.decode(""))) {
                        vendor = 13;
                    }
                    break;
                case 2141820391:
                    if (manufacturer.equals(StringDecoder.decode(""))) {
                        vendor = 0;
                    }
                    break;
                default:
                    break;
            }
            // Several indices share one reader, for example 12, 13 and 14. Index -1 falls to
            // default and leaves oaid unchanged.
            switch (vendor) {
                default:
                    break;
                case 0: {
                    oaid = new PackageOaidReader(appCtx).getOAID();
                    break;
                }
                case 1:
                case 2: {
                    oaid = new ReflectOaidFetcher(appCtx).getOAID();
                    break;
                }
                case 3:
                case 4: {
                    oaid = new SignatureOaidFetcher(appCtx).getOAID();
                    break;
                }
                case 5: {
                    oaid = new ProviderOaidFetcher(appCtx).getOAID();
                    break;
                }
                case 6:
                case 7: {
                    oaid = new ComponentOaidReader(appCtx).getOAID();
                    break;
                }
                case 8: {
                    oaid = new CursorOaidReader(appCtx).getOAID();
                    break;
                }
                case 9: {
                    oaid = new CallOaidReader(appCtx).getOAID();
                    break;
                }
                case 10: {
                    oaid = new ServiceIdFetcher(appCtx).getOAID();
                    break;
                }
                case 11: {
                    oaid = new ActionOaidReader(appCtx).getOAID();
                    break;
                }
                case 12:
                case 13:
                case 14: {
                    oaid = new IntentOaidFetcher(appCtx).getOAID();
                    break;
                }
            }
            Logger.i(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(manufacturer).append(StringDecoder.decode("")).append(oaid).toString());
            // An empty result from the chosen reader, including when no reader matched, marks the
            // failure flag.
            if (TextUtils.isEmpty(oaid)) {
                sGetOaidFail = true;
            }
            // persistOaid ignores empty values, so a failed lookup never overwrites a value stored
            // earlier.
            persistOaid(oaid);
            fetching = false;
        } catch (Throwable e) {
            Logger.printStackTraceOnly(e);
        }
    }

    public static void requestOaid(Context context) {
        fetchOaid(context);
    }

    /**
     * Only writes to storage and leaves the cached field unchanged; the helper callbacks pair it
     * with setOaid.
     */
    public static void saveOaid(String value) {
        persistOaid(value);
    }

    /**
     * Empty or null values are not written.
     */
    private static void persistOaid(String value) {
        if (TextUtils.isEmpty(value)) return;
        StorageUtils.putString(StringDecoder.decode(""), StringDecoder.decode(""), value);
    }

    /**
     * Accepts any value; an empty or null value makes getOaid treat the OAID as unresolved again.
     */
    public static String setOaid(String value) {
        return oaid = value;
    }

    public static void initAsync(Context context) {
        // Nothing is scheduled when a value is already cached or no context is given.
        if (!TextUtils.isEmpty(oaid) || context == null) return;
        TaskExecutor.execute(new AsyncTask() {
            @Override
            public void doTask() {
                // A value saved in an earlier run fills the cache and ends the task before any
                // vendor or helper lookup.
                setOaid(StorageUtils.getString(StringDecoder.decode(""), StringDecoder.decode(""), ""));
                if (!TextUtils.isEmpty(oaid)) return;
                // The helper SDK below is queried even when this vendor lookup has just filled
                // oaid, so a helper callback replaces that value.
                requestOaid(context);
                // The first helper takes precedence; the return after it means the second helper
                // is tried only when the first reports no support.
                if (OADIDSDKHelper.isSupport()) {
                    OADIDSDKHelper.getOAId(context, new OADIDSDKHelper.OaidCallback() {
                        @Override
                        public void onOaidReceived(String value) {
                            setOaid(value);
                            saveOaid(value);
                            onOaidResolved();
                        }
                    });
                    return;
                }
                if (OADIDSDKHelper25.isSupport()) {
                    OADIDSDKHelper25.getOAId(context, new OADIDSDKHelper25.OaidCallback() {
                        @Override
                        public void onOaidReceived(String value) {
                            setOaid(value);
                            saveOaid(value);
                            onOaidResolved();
                        }
                    });
                }
            }
        });
    }

    /**
     * Has an empty body here; each helper callback calls it after storing a value.
     */
    public static void onOaidResolved() {
    }
}
