/*
 * Per-component holder of one TestViewModel provider, which the Hilt factory finds through the
 * class-name-keyed map. The assisted map is empty.
 */
package com.milador.android;

import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.Map;

public final class ViewModelCImpl extends ViewModelComponentBase {

  public final TestViewModelProvider testViewModelProvider;
  
  public ViewModelCImpl(SingletonCImpl singletonCImpl, 
      ActivityRetainedCImpl activityRetainedCImpl) {
    // A new provider per component, but the objects it injects come from singleton scope.
    this.testViewModelProvider = new TestViewModelProvider(singletonCImpl);
  }

  @Override
  public final Map getHiltViewModelAssistedMap() {
    return Collections.<String, Object>emptyMap();
  }

  @Override
  public final Map getHiltViewModelMap() {
    return LazyClassKeyMap.of(Collections.singletonMap("com.milador.android.ui.TestViewModel", testViewModelProvider));
  }
}
