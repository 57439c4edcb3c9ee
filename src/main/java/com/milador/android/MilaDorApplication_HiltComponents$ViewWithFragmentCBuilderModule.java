/*
 * Module binding the view-with-fragment builder to Hilt's ViewWithFragmentComponentBuilder, with
 * install-in checks disabled.
 */
package com.milador.android;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
interface MilaDorApplication_HiltComponents$ViewWithFragmentCBuilderModule {
  ViewWithFragmentComponentBuilder bind(ViewWithFragmentCBuilder builder);
}
