/*
 * Process-wide singleton, reached through LT, that replaces a Resources field deep inside an SDK
 * object with an h combining that field's resources and the application's. init runs once. When
 * the external flag and the yk switch allow it, LU finds the target by reflection and installs the
 * mix. Then the class loader is recorded and i.cb receives the yl switch. The m-package context
 * wrappers read getResources from here, and that value stays null until init succeeds.
 */
package com.kwad.sdk.m;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.core.IKsAdSDK;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.s;
import com.ixvomex.same.walk.StringDecoder;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

public class e {

    /**
     * Holder idiom: aQH is built when a is first loaded, so class initialization yields one
     * instance however many threads call LT first.
     */
    public static final class a {
        private static final e aQH = new e((byte) 0);

        public static e LV() {
            return aQH;
        }
    }

    public static e LT() {
        return a.LV();
    }

    private Resources aQC;
    private Resources aQD;
    private h aQE;
    private boolean aQF;
    /**
     * Set at the end of init whether or not installation worked. Ky therefore reports that init
     * has run, while aQF holds the outcome.
     */
    private final AtomicBoolean Jx = new AtomicBoolean(false);

    private ClassLoader aQG;

    public final boolean Ky() {
        return Jx.get();
    }

    public final ClassLoader getClassLoader() {
        return aQG;
    }

    public final Resources getResources() {
        return aQE;
    }

    /**
     * Returns true only after a Resources field has been replaced. A rejected context, any
     * reflective throwable, or finding no such field yields false, and the first two are reported
     * through gatherException.
     */
    private boolean LU() {
        try {
            Context applicationcontext = ServiceProvider.IM();
            // A rejected application context is reported as an IllegalArgumentException and stops
            // the search before any reflection.
            if (!l.du(applicationcontext)) {
                ServiceProvider.get(com.kwad.sdk.service.a.e.class).gatherException(new IllegalArgumentException(StringDecoder.decode("")));
                return false;
            }

            // The class is loaded without initialization through this class's own loader. Its
            // no-argument static method supplies the instance whose fields are searched.
            Class<?> cls = Class.forName(StringDecoder.decode(""), false, getClass().getClassLoader());
            Object obj = cls.getDeclaredMethod(StringDecoder.decode("")).invoke(null);
            Field fields[] = cls.getDeclaredFields();
            int i = fields.length;
            int j = 0;
            while (j < i) {
                Field field = fields[j];

                // Fields of these three types are skipped without reading their values. Every
                // other field's value is inspected one level down.
                if (field.getType() == IKsAdSDK.class
                    || field.getType() == Context.class
                    || field.getType() == AtomicBoolean.class) {
                    j++;
                    continue;
                }

                Object fieldValue = s.a(field, obj);
                if (fieldValue != null) {
                    Field valueFields[] = fieldValue.getClass().getDeclaredFields();
                    int k = valueFields.length;
                    int l = 0;
                    // Scans the value's own declared fields, not inherited ones, and stops at the
                    // first one typed exactly Resources. Fields of a Resources subclass type do
                    // not match.
                    do {
                        if (l >= k)
                            break;
                        Field innerField = valueFields[l];
                        if (innerField.getType() == Resources.class) {
                            innerField.setAccessible(true);
                            Resources resources = (Resources) innerField.get(fieldValue);
                            Resources applicationResources = applicationcontext.getResources();
                            // Builds the mix from the field's current resources and the
                            // application's. It is then written back into the same field of the
                            // same object, so later reads of that field see the mix.
                            h mixResources = new h(resources, applicationResources);
                            // resources 替换成 mixResources
                            s.a(innerField, fieldValue, mixResources);

                            // These three fields are assigned only on this path, so after any
                            // failure they keep their null defaults.
                            aQC = applicationResources;
                            aQD = resources;
                            aQE = mixResources;
                            return true;
                        }
                        l++;
                    } while (true);
                }

                j++;
            }
        } catch (Throwable throwable) {
            ServiceProvider.get(com.kwad.sdk.service.a.e.class).gatherException(throwable);
            return false;
        }
        // Reached when no field of the instance leads to a Resources field.
        return false;
    }

    @NonNull
    @Override
    public String toString() {
        return StringDecoder.decode("") + aQC +
                StringDecoder.decode("") + aQD +
                StringDecoder.decode("") + aQE +
                StringDecoder.decode("") + aQF + '}';
    }

    public final void init() {
        // After the first call completes, Jx makes every later call return at once.
        if (Jx.get()) {
            return;
        }
        try {
            // When the host is not external, nothing is installed, aQF keeps its false default,
            // and only Jx is set.
            boolean mIsExternal = ServiceProvider.get(com.kwad.sdk.service.a.f.class).getIsExternal();
            if (mIsExternal) {
                boolean externalEnabled = yk();
                // Because of &&, LU runs only when yk returns true, so a disabled switch leaves
                // the SDK object untouched.
                if (externalEnabled && LU()) {
                    // The recorded loader is the one that loaded e, and it is stored only after
                    // the resource swap succeeds.
                    aQG = getClass().getClassLoader();
                    boolean loadEnabled = yl();
                    // i.cb receives the yl switch only on success, and the resulting state is
                    // logged through toString.
                    i.cb(loadEnabled);
                    com.kwad.sdk.core.e.c.d(StringDecoder.decode(""), toString());
                    aQF = true;
                } else {
                    aQF = false;
                }
            }
        } catch (Throwable th) {
            // A throwable from any step is reported and swallowed, and Jx is still set below, so a
            // failed init is not retried.
            ServiceProvider.get(com.kwad.sdk.service.a.e.class).gatherException(th);
        }
        Jx.set(true);
    }

    /**
     * Public entry to the private constructor, and the byte argument is ignored.
     */
    public e(byte b) {
        this();
    }

    private e() {
    }

    private static boolean yk() {
        return ServiceProvider.get(com.kwad.sdk.service.a.h.class).yk();
    }

    private static boolean yl() {
        return ServiceProvider.get(com.kwad.sdk.service.a.h.class).yl();
    }
}
