/*
 * Module binding the retained builder to Hilt's ActivityRetainedComponentBuilder, with the
 * install-in check turned off.
 */
package com.milador.android;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
interface MilaDorApplication_HiltComponents$ActivityRetainedCBuilderModule {
  ActivityRetainedComponentBuilder bind(ActivityRetainedCBuilder builder);
}
