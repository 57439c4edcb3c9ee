/*
 * Builder type for view components, bound by the view builder module.
 */
package com.milador.android;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

public interface ViewCBuilder extends ViewComponentBuilder {
}
