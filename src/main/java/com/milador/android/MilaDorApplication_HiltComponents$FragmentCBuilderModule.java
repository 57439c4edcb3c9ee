/*
 * Dagger module binding the fragment builder to Hilt's FragmentComponentBuilder, skipping
 * install-in checks.
 */
package com.milador.android;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
interface MilaDorApplication_HiltComponents$FragmentCBuilderModule {
  FragmentComponentBuilder bind(FragmentCBuilder builder);
}
