/*
 * Wraps the views of the emp_activity_dashboard layout in typed, non-null fields so callers avoid
 * repeated id lookups. Both inflate overloads inflate the layout and pass the root to bind, and
 * bind can also be called directly on a root that is already inflated. bind looks up each required
 * child in a fixed order. It builds the binding only when all 28 are found; otherwise it throws,
 * naming the first id it could not find. Every field is final and is set once by the private
 * constructor, so a binding never changes after creation.
 */
package com.talnetro.kotlinsbalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.kotlinsbalibrary.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Implements ViewBinding so generic code can reach the hierarchy through getRoot(). Instances come
 * only from the static factories because the constructor is private.
 */
public final class EmpActivityDashboardBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot(). bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addFab;

  /**
   * A ConstraintLayout distinct from rootView: bind finds it by id among the root's descendants,
   * so it cannot be the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView dashboardRecyclerView;

  @NonNull
  public final ConstraintLayout fabConstraint;

  @NonNull
  public final FloatingActionButton fabLanguage;

  @NonNull
  public final TextView fabLanguageText;

  @NonNull
  public final FloatingActionButton fabLogout;

  @NonNull
  public final TextView fabLogoutText;

  @NonNull
  public final FloatingActionButton fabPrivacyPolicy;

  @NonNull
  public final TextView fabPrivacyPolicyText;

  @NonNull
  public final CardView gpsProgressLayout;

  @NonNull
  public final MaterialCardView homeCard;

  @NonNull
  public final ImageView homeVector;

  @NonNull
  public final CoordinatorLayout nestedCoordinatorLayout;

  /**
   * Two separate ProgressBar views mapped to different ids (progressBar and progress_circular), so
   * the fields are not interchangeable.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so the layout may use any view class for this id without breaking its
   * lookup in bind.
   */
  @NonNull
  public final View transparentWhiteBg;

  @NonNull
  public final TextView userAttendanceStatus;

  @NonNull
  public final SwitchMaterial userAttendanceToggle;

  @NonNull
  public final TextView userEmpCode;

  @NonNull
  public final TextView userEmpCodeValue;

  @NonNull
  public final TextView userFullName;

  @NonNull
  public final TextView userPartenerCode;

  @NonNull
  public final TextView userPartenerCodeValue;

  @NonNull
  public final TextView userPartnerName;

  @NonNull
  public final TextView userPartnerNameValue;

  @NonNull
  public final ImageView userProfilePic;

  private EmpActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addFab, @NonNull ConstraintLayout constraintLayout,
      @NonNull RecyclerView dashboardRecyclerView, @NonNull ConstraintLayout fabConstraint,
      @NonNull FloatingActionButton fabLanguage, @NonNull TextView fabLanguageText,
      @NonNull FloatingActionButton fabLogout, @NonNull TextView fabLogoutText,
      @NonNull FloatingActionButton fabPrivacyPolicy, @NonNull TextView fabPrivacyPolicyText,
      @NonNull CardView gpsProgressLayout, @NonNull MaterialCardView homeCard,
      @NonNull ImageView homeVector, @NonNull CoordinatorLayout nestedCoordinatorLayout,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressCircular,
      @NonNull Toolbar toolbar, @NonNull View transparentWhiteBg,
      @NonNull TextView userAttendanceStatus, @NonNull SwitchMaterial userAttendanceToggle,
      @NonNull TextView userEmpCode, @NonNull TextView userEmpCodeValue,
      @NonNull TextView userFullName, @NonNull TextView userPartenerCode,
      @NonNull TextView userPartenerCodeValue, @NonNull TextView userPartnerName,
      @NonNull TextView userPartnerNameValue, @NonNull ImageView userProfilePic) {
    this.rootView = rootView;
    this.addFab = addFab;
    this.constraintLayout = constraintLayout;
    this.dashboardRecyclerView = dashboardRecyclerView;
    this.fabConstraint = fabConstraint;
    this.fabLanguage = fabLanguage;
    this.fabLanguageText = fabLanguageText;
    this.fabLogout = fabLogout;
    this.fabLogoutText = fabLogoutText;
    this.fabPrivacyPolicy = fabPrivacyPolicy;
    this.fabPrivacyPolicyText = fabPrivacyPolicyText;
    this.gpsProgressLayout = gpsProgressLayout;
    this.homeCard = homeCard;
    this.homeVector = homeVector;
    this.nestedCoordinatorLayout = nestedCoordinatorLayout;
    this.progressBar = progressBar;
    this.progressCircular = progressCircular;
    this.toolbar = toolbar;
    this.transparentWhiteBg = transparentWhiteBg;
    this.userAttendanceStatus = userAttendanceStatus;
    this.userAttendanceToggle = userAttendanceToggle;
    this.userEmpCode = userEmpCode;
    this.userEmpCodeValue = userEmpCodeValue;
    this.userFullName = userFullName;
    this.userPartenerCode = userPartenerCode;
    this.userPartenerCodeValue = userPartenerCodeValue;
    this.userPartnerName = userPartnerName;
    this.userPartnerNameValue = userPartnerNameValue;
    this.userProfilePic = userProfilePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no LayoutParams derived
   * from a parent, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static EmpActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with true it is dereferenced
   * directly by parent.addView.
   */
  @NonNull
  public static EmpActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches manually afterwards. The inflater still uses parent to
    // build the root's LayoutParams, and the returned view is the layout root rather than parent.
    View root = inflater.inflate(R.layout.emp_activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a ConstraintLayout with every listed id among its descendants.
   * Throws NullPointerException for the first id not found, and ClassCastException when
   * constructing if the root is another type.
   */
  @NonNull
  public static EmpActivityDashboardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and identifies which
    // lookup failed.
    int id;
    // Labeled block used as a forward jump. Any failed lookup breaks to the error path below, and
    // success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Each step assigns id before its lookup; assigning it afterwards would make a failure
      // report the previous view's id.
      id = R.id.add_fab;
      // Returns null when no descendant has this id. A view of another class under this id fails
      // with ClassCastException at this assignment, not with the missing-id error.
      FloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.dashboardRecyclerView;
      RecyclerView dashboardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabConstraint;
      ConstraintLayout fabConstraint = ViewBindings.findChildViewById(rootView, id);
      if (fabConstraint == null) {
        break missingId;
      }

      id = R.id.fab_language;
      FloatingActionButton fabLanguage = ViewBindings.findChildViewById(rootView, id);
      if (fabLanguage == null) {
        break missingId;
      }

      id = R.id.fab_language_text;
      TextView fabLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (fabLanguageText == null) {
        break missingId;
      }

      id = R.id.fab_logout;
      FloatingActionButton fabLogout = ViewBindings.findChildViewById(rootView, id);
      if (fabLogout == null) {
        break missingId;
      }

      id = R.id.fab_logout_text;
      TextView fabLogoutText = ViewBindings.findChildViewById(rootView, id);
      if (fabLogoutText == null) {
        break missingId;
      }

      id = R.id.fab_privacy_policy;
      FloatingActionButton fabPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (fabPrivacyPolicy == null) {
        break missingId;
      }

      // The id keeps its mixed case, and resource ids are case-sensitive, so the layout must spell
      // it identically.
      id = R.id.fab_privacy_policy_Text;
      TextView fabPrivacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (fabPrivacyPolicyText == null) {
        break missingId;
      }

      id = R.id.gpsProgressLayout;
      CardView gpsProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpsProgressLayout == null) {
        break missingId;
      }

      id = R.id.homeCard;
      MaterialCardView homeCard = ViewBindings.findChildViewById(rootView, id);
      if (homeCard == null) {
        break missingId;
      }

      id = R.id.homeVector;
      ImageView homeVector = ViewBindings.findChildViewById(rootView, id);
      if (homeVector == null) {
        break missingId;
      }

      id = R.id.nestedCoordinatorLayout;
      CoordinatorLayout nestedCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transparentWhiteBg;
      View transparentWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (transparentWhiteBg == null) {
        break missingId;
      }

      id = R.id.user_attendance_status;
      TextView userAttendanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (userAttendanceStatus == null) {
        break missingId;
      }

      id = R.id.user_attendance_toggle;
      SwitchMaterial userAttendanceToggle = ViewBindings.findChildViewById(rootView, id);
      if (userAttendanceToggle == null) {
        break missingId;
      }

      id = R.id.user_emp_code;
      TextView userEmpCode = ViewBindings.findChildViewById(rootView, id);
      if (userEmpCode == null) {
        break missingId;
      }

      id = R.id.user_emp_code_value;
      TextView userEmpCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (userEmpCodeValue == null) {
        break missingId;
      }

      // Example: if the layout lacks user_full_name, the 22 earlier lookups succeed, id is left as
      // R.id.user_full_name, and the break yields "Missing required view with ID:
      // <package>:id/user_full_name".
      id = R.id.user_full_name;
      TextView userFullName = ViewBindings.findChildViewById(rootView, id);
      if (userFullName == null) {
        break missingId;
      }

      id = R.id.userPartenerCode;
      TextView userPartenerCode = ViewBindings.findChildViewById(rootView, id);
      if (userPartenerCode == null) {
        break missingId;
      }

      id = R.id.userPartenerCodeValue;
      TextView userPartenerCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (userPartenerCodeValue == null) {
        break missingId;
      }

      id = R.id.userPartnerName;
      TextView userPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (userPartnerName == null) {
        break missingId;
      }

      id = R.id.userPartnerNameValue;
      TextView userPartnerNameValue = ViewBindings.findChildViewById(rootView, id);
      if (userPartnerNameValue == null) {
        break missingId;
      }

      id = R.id.user_profile_pic;
      ImageView userProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePic == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeed. The root is cast here, so a
      // non-ConstraintLayout root fails even when every child is present.
      return new EmpActivityDashboardBinding((ConstraintLayout) rootView, addFab, constraintLayout,
          dashboardRecyclerView, fabConstraint, fabLanguage, fabLanguageText, fabLogout,
          fabLogoutText, fabPrivacyPolicy, fabPrivacyPolicyText, gpsProgressLayout, homeCard,
          homeVector, nestedCoordinatorLayout, progressBar, progressCircular, toolbar,
          transparentWhiteBg, userAttendanceStatus, userAttendanceToggle, userEmpCode,
          userEmpCodeValue, userFullName, userPartenerCode, userPartenerCodeValue, userPartnerName,
          userPartnerNameValue, userProfilePic);
    }
    // Reached only by a break. getResourceName turns the numeric id into a readable
    // "package:type/entry" name and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails immediately instead of returning a binding with null fields, keeping every public
    // field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
