package d.c.b.b.e.a;

/**
 * Stand-in for the ads SDK's video controller; e is the remote ad, null while there is none.
 */
public class vm2 {

    public xk2 e;
}
