/*
 * Binds the activity_maps layout to typed fields. inflate builds the view tree, then bind finds
 * the osmMap child and wraps the root FrameLayout and that map in one object. Callers pass getRoot
 * to setContentView and use osmMap for the map.
 */
package com.talnetro.kotlinsbalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.kotlinsbalibrary.R;
import org.osmdroid.views.MapView;

public final class ActivityMapsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView osmMap;

  private ActivityMapsBinding(@NonNull FrameLayout rootView, @NonNull MapView osmMap) {
    this.rootView = rootView;
    this.osmMap = osmMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so the parent's layout params still
    // apply and the inflated root, not the parent, is returned; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to one shared throw below. The cast needs
    // the layout's root to be a FrameLayout.
    missingId: {
      id = R.id.osmMap;
      MapView osmMap = ViewBindings.findChildViewById(rootView, id);
      if (osmMap == null) {
        break missingId;
      }

      return new ActivityMapsBinding((FrameLayout) rootView, osmMap);
    }
    // getResourceName gives the full package:id/osmMap form, so the message names exactly which
    // view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
