/*
 * Builder type for view-with-fragment components, bound by its builder module.
 */
package com.milador.android;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

public interface ViewWithFragmentCBuilder extends ViewWithFragmentComponentBuilder {
}
