/*
 * Passes a metadata Bundle from the held adapter's zzb object to its zza object each time u()
 * runs. The Bundle comes from T() on the remote e held by the vm2 in zzb's a_4 field. An empty
 * Bundle is used when e is null or T() throws RemoteException. The Bundle is handed to C on the a
 * field of zza's kh, and a RemoteException from that call is passed to R2 rather than thrown.
 */
package ads.adapter;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import d.c.b.b.e.a.kh;
import d.c.b.b.e.a.vm2;
import d.c.b.b.e.a.xk2;

import java.util.Objects;

public final class AdapterMetadataListener extends d.c.b.b.a.c0.a {
    public final AbstractAdViewAdapter adapter;

    @Override
    public final void u() {
        Bundle bundle;
        // Both must be non-null here because zzb and zza are each called again below with no
        // further null check.
        if (!(AbstractAdViewAdapter.zzb(this.adapter) == null || AbstractAdViewAdapter.zza(this.adapter) == null)) {
            vm2 videoController = AbstractAdViewAdapter.zzb(this.adapter).a_4;
            Objects.requireNonNull(videoController);
            try {
                xk2 remote = videoController.e;
                bundle = remote != null ? remote.T() : new Bundle();
            } catch (RemoteException e) {
                d.c.b.b.a.w.a.R2("#007 Could not call remote method.", e);
                bundle = new Bundle();
            }
            kh listener = AbstractAdViewAdapter.zza(this.adapter);
            d.c.b.b.a.w.a.h("#008 Must be called on the main UI thread.");
            d.c.b.b.a.w.a.N2("Adapter called onAdMetadataChanged.");
            try {
                listener.a.C(bundle);
            } catch (RemoteException e) {
                d.c.b.b.a.w.a.R2("#007 Could not call remote method.", e);
            }
        }
    }

    public AdapterMetadataListener(AbstractAdViewAdapter abstractAdViewAdapter) {
        this.adapter = abstractAdViewAdapter;
    }
}
