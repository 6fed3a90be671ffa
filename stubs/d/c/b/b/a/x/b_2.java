package d.c.b.b.a.x;

/**
 * Stand-in for the ads SDK's initialization status.
 */
public interface b_2 {
}
