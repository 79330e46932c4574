/*
 * Implements NetworkExtras by looking up values by key in a private HashMap; a key that is absent
 * gives null.
 */
package com.google.android.gms.ads.b.b;

import com.google.ads.mediation.NetworkExtras;

import java.util.HashMap;

public final class a implements NetworkExtras {
    private final HashMap a = new HashMap();

    public final Object a(String key) {
    	return a.get(key);
    }
}
