/*
 * Builder type for service components, bound by the service builder module.
 */
package com.milador.android;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public interface ServiceCBuilder extends ServiceComponentBuilder {
}
