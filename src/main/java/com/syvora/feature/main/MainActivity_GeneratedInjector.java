/*
 * Declares the single hook through which a MainActivity receives its injected members.
 */
package com.syvora.feature.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
