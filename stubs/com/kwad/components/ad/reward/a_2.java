package com.kwad.components.ad.reward;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the reward page's obfuscated playable-close hub (not in the tree): eV() tells its listeners the playable closes. */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    public static a_2 eU() {
        return INSTANCE;
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void eV() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
