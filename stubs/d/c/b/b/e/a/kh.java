package d.c.b.b.e.a;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's mediation listener, which forwards to the remote listener a.
 */
public class kh {

    public final a a;

    public kh(a remote) {
        this.a = remote;
    }

    public interface a {

        /**
         * The ad's metadata changed.
         */
        void C(Bundle metadata) throws RemoteException;
    }
}
