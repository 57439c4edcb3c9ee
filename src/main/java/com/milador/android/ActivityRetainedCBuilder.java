/*
 * Builder type for retained components, bound by the retained builder module.
 */
package com.milador.android;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public interface ActivityRetainedCBuilder extends ActivityRetainedComponentBuilder {
}
