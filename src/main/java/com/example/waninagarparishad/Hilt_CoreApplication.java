package com.example.waninagarparishad;

import com.talnetro.kotlinsbalibrary.common.MyApplication;

/**
 * A generated base class to be extended by the @dagger.hilt.android.HiltAndroidApp annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_CoreApplication extends MyApplication {
}
