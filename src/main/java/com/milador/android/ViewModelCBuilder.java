/*
 * Builder type for view model components, bound by the view model builder module.
 */
package com.milador.android;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public interface ViewModelCBuilder extends ViewModelComponentBuilder {
}
