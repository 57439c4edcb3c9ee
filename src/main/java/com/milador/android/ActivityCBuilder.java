/*
 * Builder type for activity components, bound by the activity builder module.
 */
package com.milador.android;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public interface ActivityCBuilder extends ActivityComponentBuilder {
}
