package d.c.d.k;

/**
 * Stand-in for the Firebase component container.
 */
public interface e_2 {
}
