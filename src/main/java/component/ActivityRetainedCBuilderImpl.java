/*
 * Builds activity-retained components that all share the singleton component given to the
 * constructor, so singleton bindings are the same objects in every one.
 */
package component;

import com.milador.android.ActivityRetainedCBuilder;
import com.milador.android.ActivityRetainedCImpl;
import com.milador.android.SingletonCImpl;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builder for the activity-retained component. The holder is kept but the component does not read it.
 */
public final class ActivityRetainedCBuilderImpl implements ActivityRetainedCBuilder {

  public final SingletonCImpl singletonCImpl;
  public SavedStateHandleHolder savedStateHandleHolder;

  public ActivityRetainedCBuilderImpl(SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public ActivityRetainedCBuilderImpl savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
    this.savedStateHandleHolder = savedStateHandleHolder;
    // Returns this so the setter can be chained into build.
    return this;
  }

  @Override
  public ActivityRetainedComponent build() {
    // Each call returns a new component; the singleton component is the only argument.
    return new ActivityRetainedCImpl(singletonCImpl);
  }
}
