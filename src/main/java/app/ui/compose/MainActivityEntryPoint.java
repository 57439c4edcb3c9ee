/*
 * Empty Hilt entry point on the activity component for MainActivity; ActivityInjectionListener
 * casts the generated component to it.
 */
package app.ui.compose;

import com.milador.android.ui.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MainActivity.class)
public interface MainActivityEntryPoint {
}
