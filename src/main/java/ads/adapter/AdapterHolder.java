/*
 * Stores the AbstractAdViewAdapter given at construction in a public final field, implementing
 * b_2.
 */
package ads.adapter;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdapterHolder implements d.c.b.b.a.c0.b_2 {
    public final AbstractAdViewAdapter adapter;

    public AdapterHolder(AbstractAdViewAdapter abstractAdViewAdapter) {
        this.adapter = abstractAdViewAdapter;
    }
}
