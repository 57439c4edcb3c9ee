/*
 * Static holder only: the private constructor prevents instances, and provide returns true
 * unconditionally.
 */
package com.milador.android.ui;

/**
 * Hilt's key-set entry for TestViewModel: true marks it as a Hilt view model.
 */
public final class TestViewModel_HiltModules$KeyModule {

  private TestViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
