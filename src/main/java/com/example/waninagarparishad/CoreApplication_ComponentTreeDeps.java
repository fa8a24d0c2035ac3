/*
 * Declares an empty final class with no fields or methods.
 */
package com.example.waninagarparishad;

public final class CoreApplication_ComponentTreeDeps {
}
