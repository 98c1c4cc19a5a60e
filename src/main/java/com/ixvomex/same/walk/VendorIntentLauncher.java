/*
 * Starts activities for the running app, chosen by device manufacturer. openForManufacturer
 * compares Build.MANUFACTURER with seven resolved names and calls one launcher per match. Each
 * launcher builds an explicit or action intent from resolved strings and, if building or starting
 * it throws, falls back to openPackageIntent, which starts the intent from buildPackageIntent for
 * result with request code 101010. One launcher instead picks among three targets by the first
 * line of a shell command's output, read by readCommandOutput.
 */
package com.ixvomex.same.walk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class VendorIntentLauncher {
    final public static String MANUFACTURER_FIRST = StringResolver.resolve("");
    final public static String MANUFACTURER_SECOND = StringResolver.resolve("");
    final public static String MANUFACTURER_THIRD = StringResolver.resolve("");
    final public static String MANUFACTURER_FOURTH = StringResolver.resolve("");
    final public static String MANUFACTURER_FIFTH = StringResolver.resolve("");
    final public static String MANUFACTURER_SIXTH = StringResolver.resolve("");
    /**
     * Not assigned inline because its value comes from one of several resolve calls in the static
     * block below.
     */
    final public static String MANUFACTURER_SEVENTH;

    static {
        // Only one of these resolved values is kept.
        StringResolver.resolve("");
        StringResolver.resolve("");
        MANUFACTURER_SEVENTH = StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
    }

    /**
     * Asks for a result with the same request code as the fallback, so onActivityResult sees
     * 101010 whichever path ran.
     */
    public static void startComponentForResult(Activity target) {
        Intent i = new Intent();
        // Any exception, such as ActivityNotFoundException when the component is absent on this
        // device, skips the early return and falls through to the fallback after the try.
        try {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra(StringResolver.resolve(""), StringResolver.resolve(""));
            i.setComponent(new ComponentName(StringResolver.resolve(""), StringResolver.resolve("")));
            target.startActivityForResult(i, 101010);
            return;
        } catch (Exception e) { }
        openPackageIntent(target);
    }

    /**
     * Same steps as the component launchers, except that the intent also carries an action and no
     * result is requested.
     */
    public static void startActionComponent(Activity target) {
        try {
            Intent intent = new Intent(StringResolver.resolve(""));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringResolver.resolve(""), StringResolver.resolve(""));
            intent.setComponent(new ComponentName(StringResolver.resolve(""), StringResolver.resolve("")));
            target.startActivity(intent);
            return;
        } catch (Exception e) { }
        openPackageIntent(target);
    }

    /**
     * Like startComponentForResult but started without asking for a result; only the fallback
     * requests one.
     */
    public static void startComponent(Activity target) {
        Intent i = new Intent();
        try {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra(StringResolver.resolve(""), StringResolver.resolve(""));
            i.setComponent(new ComponentName(StringResolver.resolve(""), StringResolver.resolve("")));
            target.startActivity(i);
            return;
        } catch (Exception e) { }
        openPackageIntent(target);
    }

    /**
     * Here the fallback runs inside the catch block, while the other launchers reach it by falling
     * past the try once its early return is skipped; this intent also sets no new-task flag.
     */
    public static void startCategoryIntent(Activity target) {
        try {
            final Intent intent = new Intent(StringResolver.resolve(""));
            intent.addCategory(StringResolver.resolve(""));
            intent.putExtra(StringResolver.resolve(""), StringResolver.resolve(""));
            target.startActivity(intent);
        } catch (Exception e) {
            openPackageIntent(target);
        }
    }

    /**
     * Same structure as startComponent, with the component and extra taken from resolve calls of
     * its own.
     */
    public static void startFlaggedComponent(Activity target) {
        Intent intent = new Intent();
        try {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringResolver.resolve(""), StringResolver.resolve(""));
            intent.setComponent(new ComponentName(StringResolver.resolve(""), StringResolver.resolve("")));
            target.startActivity(intent);
            return;
        } catch (Exception e) { }
        openPackageIntent(target);
    }

    /**
     * Same steps as startFlaggedComponent; it is the launcher chosen for the fourth manufacturer
     * name.
     */
    public static void startFlaggedComponentAlt(Activity target) {
        Intent intent = new Intent();
        try {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringResolver.resolve(""), StringResolver.resolve(""));
            intent.setComponent(new ComponentName(StringResolver.resolve(""), StringResolver.resolve("")));
            target.startActivity(intent);
            return;
        } catch (Exception e) { }
        openPackageIntent(target);
    }

    /**
     * Has no try, so a missing target throws to the caller; openForManufacturer calls it from a
     * catch block, so such an exception leaves that method too.
     */
    public static void startActionIntent(Activity target) {
        Intent intent = new Intent(StringResolver.resolve(""));
        target.startActivity(intent);
    }

    /**
     * Picks one of three explicit for-result intents by comparing the command output with resolved
     * names; a null or unmatched output, or any exception, goes to openPackageIntent.
     */
    public static void startMatchingClassForResult(Activity target) {
        try {
            final String commandOutput = readCommandOutput();
            final Intent intent = new Intent();
            // Equals is called on the resolved name, so a null command output simply fails every
            // branch instead of throwing.
            if (StringResolver.resolve("").equals(commandOutput) || StringResolver.resolve("").equals(commandOutput)) {
                intent.setAction(StringResolver.resolve(""));
                intent.setClassName(StringResolver.resolve(""),
                    StringResolver.resolve(""));
                // Each branch sets an action and class and passes this app's package name as an
                // extra before starting for result.
                intent.putExtra(StringResolver.resolve(""), target.getPackageName());
                target.startActivityForResult(intent, 101010);
            } else if (StringResolver.resolve("").equals(commandOutput) || StringResolver.resolve("").equals(commandOutput)) {
                intent.setAction(StringResolver.resolve(""));
                intent.setClassName(StringResolver.resolve(""),
                    StringResolver.resolve(""));
                intent.putExtra(StringResolver.resolve(""), target.getPackageName());
                target.startActivityForResult(intent, 101010);
            } else if (StringResolver.resolve("").equals(commandOutput)) {
                intent.setAction(StringResolver.resolve(""));
                intent.setClassName(StringResolver.resolve(""),
                    StringResolver.resolve(""));
                intent.putExtra(StringResolver.resolve(""), target.getPackageName());
                target.startActivityForResult(intent, 101010);
            } else {
                openPackageIntent(target);
            }
        } catch (Exception e) {
            openPackageIntent(target);
        }
    }

    /**
     * Builds the fallback intent: from API 9 it sets an action and a Uri made of a resolved scheme
     * and this package name, and at API 8 or lower it names a class and puts the package name in
     * an extra instead.
     */
    public static Intent buildPackageIntent(Activity target) {
        final Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(StringResolver.resolve(""));
            // Uri.fromParts encodes the package name as the scheme-specific part, with no
            // fragment.
            Uri uri = Uri.fromParts(StringResolver.resolve(""), target.getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(StringResolver.resolve(""));
            intent.setClassName(StringResolver.resolve(""),
                StringResolver.resolve(""));
            intent.putExtra(StringResolver.resolve(""), target.getPackageName());
        }
        return intent;
    }

    /**
     * Runs a command and returns the first line of its output, or null on a read error.
     */
    public static String readCommandOutput() {
        final String argument = StringResolver.resolve("");
        String resultLine = null;
        BufferedReader reader = null;
        // The command is a resolved prefix joined to a resolved argument and given to exec as one
        // string, which exec splits on whitespace.
        String command = StringResolver.resolve("") + argument;
        try {
            final Process proc = Runtime.getRuntime().exec(command);
            reader = new BufferedReader(new InputStreamReader(proc.getInputStream()), 1024);
            // Only the first line is read; an empty output gives null from readLine and so a null
            // result.
            String line = reader.readLine();
            // Closed here and again in finally; closing a BufferedReader a second time has no
            // effect.
            reader.close();
            resultLine = line;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return resultLine;
    }

    public static void openForManufacturer(Activity target) {
        // Matching is exact and case-sensitive, and the first name that matches decides the
        // launcher.
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.equals(MANUFACTURER_FIRST)) {
            VendorIntentLauncher.startComponentForResult(target);
        } else if (manufacturer.equals(MANUFACTURER_SECOND)) {
            VendorIntentLauncher.startCategoryIntent(target);
        } else if (manufacturer.equals(MANUFACTURER_THIRD)) {
            VendorIntentLauncher.startMatchingClassForResult(target);
        } else if (manufacturer.equals(MANUFACTURER_FOURTH)) {
            VendorIntentLauncher.startFlaggedComponentAlt(target);
        } else if (manufacturer.equals(MANUFACTURER_FIFTH)) {
            VendorIntentLauncher.startFlaggedComponent(target);
        } else if (manufacturer.equals(MANUFACTURER_SIXTH)) {
            VendorIntentLauncher.startActionComponent(target);
        } else if (manufacturer.equals(MANUFACTURER_SEVENTH)) {
            VendorIntentLauncher.startComponent(target);
        } else {
            // Devices matching no name use the fallback, with startActionIntent as a second try if
            // that throws.
            try {
                VendorIntentLauncher.openPackageIntent(target);
            } catch (Exception e) {
                VendorIntentLauncher.startActionIntent(target);
            }
        }
    }

    /**
     * Has no try of its own, so when the launchers call it as their fallback any failure here
     * reaches their caller.
     */
    public static void openPackageIntent(Activity target) {
        Intent intent = buildPackageIntent(target);
        target.startActivityForResult(intent, 101010);
    }
}
