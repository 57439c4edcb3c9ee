/*
 * Stateless component serving both the view and view-with-fragment interfaces.
 */
package com.milador.android;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewCImpl implements ViewComponent, GeneratedComponent, ViewWithFragmentComponent {
}
