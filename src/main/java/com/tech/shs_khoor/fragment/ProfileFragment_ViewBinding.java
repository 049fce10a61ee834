/*
 * Connects ProfileFragment's @BindView fields to views in its inflated layout and later clears
 * them. ButterKnife.bind(this, view) in the fragment finds this class by the target's class name
 * plus _ViewBinding. The constructor looks up each ID in the source view and assigns the matching
 * field. unbind reverses that by nulling every field and the target reference, and it can succeed
 * only once per binding.
 */
package com.tech.shs_khoor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.shs_khoor.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, after which null marks the binding as cleared.
   */
  private ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the ID is missing
    // from source or the view is not of the requested class. A layout change that drops one of
    // these IDs therefore fails at bind time instead of at first use.
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'ivUserImage'", ImageView.class);
    target.tvUserName2 = Utils.findRequiredViewAsType(source, R.id.tvUserName2, "field 'tvUserName2'", TextView.class);
    target.tvAdmissionNo = Utils.findRequiredViewAsType(source, R.id.tvAdmissionNo, "field 'tvAdmissionNo'", TextView.class);
    target.tvRollNo = Utils.findRequiredViewAsType(source, R.id.tvRollNo, "field 'tvRollNo'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tvSection, "field 'tvSection'", TextView.class);
    target.tvRte = Utils.findRequiredViewAsType(source, R.id.tvRte, "field 'tvRte'", TextView.class);
    target.tvDOB = Utils.findRequiredViewAsType(source, R.id.tvDOB, "field 'tvDOB'", TextView.class);
    target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tvCurrentAddress, "field 'tvCurrentAddress'", TextView.class);
    target.tvPermanentAddress = Utils.findRequiredViewAsType(source, R.id.tvPermanentAddress, "field 'tvPermanentAddress'", TextView.class);
    target.tvFatherName = Utils.findRequiredViewAsType(source, R.id.tvFatherName, "field 'tvFatherName'", TextView.class);
    target.tvFatherPhone = Utils.findRequiredViewAsType(source, R.id.tvFatherPhone, "field 'tvFatherPhone'", TextView.class);
    target.tvFatherOccupation = Utils.findRequiredViewAsType(source, R.id.tvFatherOccupation, "field 'tvFatherOccupation'", TextView.class);
    target.ivFatherImage = Utils.findRequiredViewAsType(source, R.id.ivFatherImage, "field 'ivFatherImage'", ImageView.class);
    target.tvMotherName = Utils.findRequiredViewAsType(source, R.id.tvMotherName, "field 'tvMotherName'", TextView.class);
    target.tvMotherPhone = Utils.findRequiredViewAsType(source, R.id.tvMotherPhone, "field 'tvMotherPhone'", TextView.class);
    target.tvMotherOccupation = Utils.findRequiredViewAsType(source, R.id.tvMotherOccupation, "field 'tvMotherOccupation'", TextView.class);
    target.ivMotherImage = Utils.findRequiredViewAsType(source, R.id.ivMotherImage, "field 'ivMotherImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field first makes a second unbind throw instead of
    // running twice.
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the fragment's references to the view tree, and any code that
    // touches these fields after unbind gets null.
    target.ivUserImage = null;
    target.tvUserName2 = null;
    target.tvAdmissionNo = null;
    target.tvRollNo = null;
    target.tvClass = null;
    target.tvSection = null;
    target.tvRte = null;
    target.tvDOB = null;
    target.tvCurrentAddress = null;
    target.tvPermanentAddress = null;
    target.tvFatherName = null;
    target.tvFatherPhone = null;
    target.tvFatherOccupation = null;
    target.ivFatherImage = null;
    target.tvMotherName = null;
    target.tvMotherPhone = null;
    target.tvMotherOccupation = null;
    target.ivMotherImage = null;
  }
}
