package d.c.d.r;

import android.content.Context;

/**
 * Stand-in for the Firebase library version extractor: reads a version from a Context.
 */
public interface VersionExtractor {

    String extract(Context context);
}
