/*
 * An interface with one void method that takes a CoreApplication.
 */
package com.example.waninagarparishad;

public interface CoreApplication_GeneratedInjector {
  void injectCoreApplication(CoreApplication coreApplication);
}
