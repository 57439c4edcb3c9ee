package component;

import com.milador.android.ActivityRetainedCBuilder;
import com.milador.android.ActivityRetainedCImpl;
import com.milador.android.SingletonCImpl;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builder for the activity-retained component. The holder is kept but the component does not read it.
 */
public final class SingletonCBuilderImpl implements ActivityRetainedCBuilder {

  public final SingletonCImpl singletonCImpl;
  public SavedStateHandleHolder savedStateHandleHolder;

  public SingletonCBuilderImpl(SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public SingletonCBuilderImpl savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
    this.savedStateHandleHolder = savedStateHandleHolder;
    return this;
  }

  @Override
  public ActivityRetainedComponent build() {
    return new ActivityRetainedCImpl(singletonCImpl);
  }
}
