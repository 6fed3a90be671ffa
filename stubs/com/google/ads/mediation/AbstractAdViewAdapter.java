package com.google.ads.mediation;

import d.c.b.b.a.h;
import d.c.b.b.e.a.kh;

/**
 * Stand-in for the ads SDK's mediation adapter: it holds the banner it shows and the mediation
 * listener it reports to, either of which may be missing.
 */
public class AbstractAdViewAdapter {

    public h adView;
    public kh listener;

    public static kh zza(AbstractAdViewAdapter adapter) {
        return adapter.listener;
    }

    public static h zzb(AbstractAdViewAdapter adapter) {
        return adapter.adView;
    }
}
