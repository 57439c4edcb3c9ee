/*
 * Raw javax.inject Provider type that the scoped and switching providers implement.
 */
package app.inject;

import javax.inject.Provider;

public interface InjectProvider extends Provider { }
