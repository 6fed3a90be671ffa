package d.c.b.b.a.c0;

/**
 * Stand-in for an ads SDK marker interface.
 */
public interface b_2 {
}
