package d.c.d.k;

/**
 * Stand-in for the Firebase component factory: makes a component from the container.
 */
public interface g {

    Object a(e_2 container);
}
