package activity;

import android.app.Activity;

import com.milador.android.ActivityCBuilder;
import com.milador.android.ActivityCImpl;
import com.milador.android.ActivityRetainedCImpl;
import com.milador.android.SingletonCImpl;

import dagger.hilt.android.components.ActivityComponent;

/**
 * Builder for the activity component. The kind is kept but not read.
 */
public final class ActivityCBuilderImpl implements ActivityCBuilder {

  public final int kind;
  public final SingletonCImpl singletonCImpl;
  public final ActivityRetainedCImpl activityRetainedCImpl;
  public Activity activity;

  public ActivityCBuilderImpl(int kind, SingletonCImpl singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.kind = kind;
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public ActivityCBuilderImpl activity(Activity activity) {
    this.activity = activity;
    return this;
  }

  @Override
  public ActivityComponent build() {
    return new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
  }
}
