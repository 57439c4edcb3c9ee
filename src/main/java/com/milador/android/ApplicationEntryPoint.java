/*
 * Entry point installed in the singleton component; HiltApplicationBase casts the generated
 * component to it before injecting the database.
 */
package com.milador.android;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MilaDorApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ApplicationEntryPoint {
}
