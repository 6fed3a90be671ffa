package d.c.b.b.a;

/**
 * Stand-in for the ads SDK's load error.
 */
public class m {
}
