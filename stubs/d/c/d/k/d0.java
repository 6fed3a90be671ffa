package d.c.d.k;

import java.util.Map;

/**
 * Stand-in for the Firebase component container that hands out the components registered in it.
 */
public class d0 implements e_2 {

    private final Map<Class<?>, Object> components;

    public d0(Map<Class<?>, Object> components) {
        this.components = components;
    }

    /**
     * The component registered for the class, or null.
     */
    public Object a(Class<?> type) {
        return components.get(type);
    }
}
