package d.c.b.b.e.a;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's remote ad.
 */
public interface xk2 {

    /**
     * The ad's metadata.
     */
    Bundle T() throws RemoteException;
}
