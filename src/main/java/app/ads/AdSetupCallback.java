/*
 * Implements c_2; the constructor keeps no reference to its MainActivity, and a(b_2) has an empty
 * body.
 */
package app.ads;

import com.velvinex.cashcalculator.MainActivity;

import d.c.b.b.a.x.b_2;
import d.c.b.b.a.x.c_2;

public class AdSetupCallback implements c_2{

    public AdSetupCallback(MainActivity mainActivity){

    }
    @Override
    public void a(b_2 initializationStatus) {
    }

}
