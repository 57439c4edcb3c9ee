/*
 * Builder type for fragment components, bound by the fragment builder module.
 */
package com.milador.android;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public interface FragmentCBuilder extends FragmentComponentBuilder {
}
