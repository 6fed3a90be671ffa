/*
 * Creates a LibraryVersion for a component container. The name is fixed when the factory is built,
 * while the value is extracted from the container's Context on each create call, so each call
 * yields a new object.
 */
package d.c.d.r;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionFactory implements ComponentFactory<Object> {

  public final String name;
  public final VersionExtractor versionExtractor;

  public LibraryVersionFactory(String name, VersionExtractor versionExtractor) {
    this.name = name;
    this.versionExtractor = versionExtractor;
  }

  /**
   * Pairs the stored name with the value versionExtractor computes from the container's Context.
   */
  @Override
  public Object create(ComponentContainer container) {
    Context context = container.get(Context.class);
    String value = versionExtractor.extract(context);
    return new LibraryVersion(name, value);
  }
}
