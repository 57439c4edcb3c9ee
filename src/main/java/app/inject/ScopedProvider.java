/*
 * Caches the first value from a delegate provider so later get calls return that same object,
 * using double-checked locking on a volatile field. wrap returns an already scoped provider
 * unchanged, so scopes never nest.
 */
package app.inject;

public final class ScopedProvider implements InjectProvider {

  /**
   * Marker for a value not yet computed; because it is a private object, even a null result counts
   * as cached.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Object instance;
  public volatile InjectProvider delegate;

  public static InjectProvider wrap(InjectProvider delegate) {
    if (delegate instanceof ScopedProvider) {
        return delegate;
    } else {
        ScopedProvider provider = new ScopedProvider();
        provider.instance = UNINITIALIZED;
        provider.delegate = delegate;
        return provider;
    }
  }


  @Override
  public final Object get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();

          // A reentrant call from the delegate may already have stored a value; a different object
          // there means two instances were built.
          Object value = instance;
          if (value != UNINITIALIZED && value != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + value
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }

          instance = result;

          /*
           * Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC.
           */
          delegate = null;
        }
      }
    }
    return result;
  }
}
