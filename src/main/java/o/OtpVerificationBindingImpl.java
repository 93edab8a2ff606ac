/*
 * Data-binding class that connects an OTP verification layout to an OtpViewModel. It maps the
 * layout's views into fields and keeps one dirty bit per observed view-model field. setViewModel
 * and the observable callbacks, through onFieldChange, set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, re-reads only the dirty fields,
 * re-registers on them and updates only the views that depend on them. Text typed into the OTP
 * input flows back into viewModel.otp through an inverse listener, and clicks on six views reach
 * onCallbackClick, which calls the view model's action handler.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.core.ui.PrefixEditTextView;
import com.app.dream11.ui.OtpLayout;
import com.garmeza.design.button.PrimaryButton;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.textfield.TextInputLayout;

import common.OnClickCallback;

public class OtpVerificationBindingImpl extends OtpVerificationBinding implements OnClickCallback.Listener {
  
  /**
   * There are no included layouts, so mapBindings gets null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Maps the ids of views that have no binding expression to their slots in the bindings array, 17
   * to 25, after the bound views in slots 0 to 16; slot 21 becomes the OtpLayout passed to the
   * parent constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(com.alralin.commons.R.id.layout, 17);
    sViewsWithIds.put(com.app.dream11Pro.R.id.sub_text, 18);
    sViewsWithIds.put(com.app.dream11Pro.R.id.box_layout, 19);
    sViewsWithIds.put(com.app.dream11Pro.R.id.otp_txt_msg, 20);
    sViewsWithIds.put(com.app.dream11Pro.R.id.otpInputLayout, 21);
    sViewsWithIds.put(com.app.dream11Pro.R.id.otp_verify_msg, 22);
    sViewsWithIds.put(com.app.dream11Pro.R.id.line, 23);
    sViewsWithIds.put(com.app.dream11Pro.R.id.link_mobile, 24);
    sViewsWithIds.put(com.app.dream11Pro.R.id.unable_login, 25);
  }
  
  /**
   * Holds one bit per input: 0x1 to 0x1000 for the thirteen observable slots in onFieldChange
   * order, where 0x400 is the view model itself, and 0x2000 for a full rebind. It starts at -1
   * with every bit set until invalidateAll narrows it to 0x2000.
   */
  private long mDirtyFlags = -1L;
  
  /**
   * Click listeners built in the constructor; each carries the id that onCallbackClick switches
   * on, and executeBindings decides which view receives which.
   */
  private final View.OnClickListener mboundView1;
  
  private final View.OnClickListener mboundView11;
  
  private final View.OnClickListener mboundView12;
  
  private final View.OnClickListener mboundView13;
  
  private final View.OnClickListener mboundView14;
  
  private final View.OnClickListener mboundView15;
  
  /**
   * Reverse half of the two-way binding on the OTP input: on each text change it copies the
   * field's text into viewModel.otp, and it does nothing while the view model or its otp field is
   * null.
   */
  private InverseBindingListener otpInputViewandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
        // Inverse of viewModel.otp.get()
        //         is viewModel.otp.set((String) callbackArg_0)
        String callbackArg_0 = TextViewBindingAdapter.getTextString(otpVerifyNumberInput);
        // viewModel
        OtpViewModel viewModel = OtpVerificationBindingImpl.this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // viewModel.otp
          ObservableField<String> viewModelOtp = viewModel.getOtp();
          // viewModel.otp != null
          boolean viewModelOtpJavaLangObjectNull = (viewModelOtp) != (null);
          if (viewModelOtpJavaLangObjectNull) {
            // viewModel.otp.set((String) callbackArg_0)
            viewModelOtp.set(callbackArg_0);
          }
        }
      }
    };
  
  /**
   * Maps the 26 view slots (bound views plus those listed in sViewsWithIds) from the inflated root
   * and hands them to the private constructor.
   */
  public OtpVerificationBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  
  private OtpVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 13 is the number of observable slots, matching local field ids 0 to 12 in onFieldChange; the
    // casts must follow the slot order that mapBindings produced.
    super(bindingComponent, root, 13
        , (LinearLayout) bindings[9]
        , (ImageView) bindings[10]
        , (PrimaryButton) bindings[11]
        , (D11TextView) bindings[14]
        , (ImageView) bindings[3]
        , (TextInputLayout) bindings[7]
        , (Group) bindings[15]
        , (Group) bindings[16]
        , (PrefixEditTextView) bindings[8]
        , (D11TextView) bindings[13]
        , (OtpLayout) bindings[21]
        , (ProgressBar) bindings[12]
        , (D11TextView) bindings[1]
        , (D11TextView) bindings[2]
        , (D11TextView) bindings[4]
        , (D11TextView) bindings[5]
        , (D11TextView) bindings[6]
        );
    // Clears the tags the binding layout put on each bound view; mapBindings has already used them
    // to find the views.
    this.otpContainer.setTag(null);
    this.otpHintIcon.setTag(null);
    this.otpVerifyButton.setTag(null);
    this.otpVerifyHint.setTag(null);
    this.otpVerifyIcon.setTag(null);
    this.otpVerifyInputField.setTag(null);
    this.otpVerifyMsgGrp.setTag(null);
    this.otpVerifyNumberGrp.setTag(null);
    this.otpVerifyNumberInput.setTag(null);
    this.otpVerifyTxt.setTag(null);
    // The root scroll view is slot 0 and has no field, so its tag is cleared through a local.
    NestedScrollView view = (NestedScrollView) bindings[0];
    view.setTag(null);
    this.progressBar.setTag(null);
    this.txtOtpNumberMsg.setTag(null);
    this.txtVerifyNumber.setTag(null);
    this.uglyMessage.setTag(null);
    this.unableLogin.setTag(null);
    this.unableLoginView.setTag(null);
    // Tags the root so this binding can be looked up from the view later.
    setRootTag(root);
    // The ids given to OnClickCallback pick the case in onCallbackClick; for example id
    // 6 on otpVerifyHint runs onResendClick.
    mboundView1 = new OnClickCallback(this, 6);
    mboundView11 = new OnClickCallback(this, 2);
    mboundView12 = new OnClickCallback(this, 3);
    mboundView13 = new OnClickCallback(this, 4);
    mboundView14 = new OnClickCallback(this, 5);
    mboundView15 = new OnClickCallback(this, 1);
    // Sets the full-rebind bit, so the first executeBindings attaches the listeners and fills
    // every view.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2000 is part of every mask checked in executeBindings, so this one bit makes all views
      // be written again.
      mDirtyFlags = 8192L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    // Bindings stay pending while any dirty bit is set; executeBindings resets the flags to zero.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 53, the view model, is accepted; any other id returns false to tell the
    // caller nothing was set.
    if (53 == variableId) {
      setViewModel((OtpViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  public void setViewModel(OtpViewModel ViewModel) {
    // Registers the view model in slot 10 so its own change notifications reach onChangeViewModel;
    // the listener on any previous model is dropped.
    updateRegistration(10, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x400 appears in every field mask in executeBindings, so a new view model refreshes all
      // views, but not the one-time listener setup under 0x2000.
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(53);
    // requestRebind schedules executeBindings instead of running it at once.
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration; returning true marks the binding dirty
    // and schedules executeBindings, while false ignores the event.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading(fieldId);
      case 1 :
        return onChangeViewModelMessage(fieldId);
      case 2 :
        return onChangeViewModelOtp(fieldId);
      case 3 :
        return onChangeViewModelChecked(fieldId);
      case 4 :
        return onChangeViewModelCheckedIcon(fieldId);
      case 5 :
        return onChangeViewModelOtpVisible(fieldId);
      case 6 :
        return onChangeViewModelLogoutVisible(fieldId);
      case 7 :
        return onChangeViewModelSpinnerVisible(fieldId);
      case 8 :
        return onChangeViewModelHintVisible(fieldId);
      case 9 :
        return onChangeViewModelProgressVisible(fieldId);
      case 10 :
        return onChangeViewModel(fieldId);
      case 11 :
        return onChangeViewModelSubtitle(fieldId);
      case 12 :
        return onChangeViewModelTimeLeftText(fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 is how ObservableBoolean and ObservableField report a set(), meaning the whole value
   * changed; other field ids are ignored. Each handler below follows the same pattern with its own
   * bit.
   */
  private boolean onChangeViewModelLoading(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMessage(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOtp(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelChecked(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCheckedIcon(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOtpVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLogoutVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSpinnerVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHintVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelProgressVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 10 is the view model itself, so this sets the same bit as setViewModel.
   */
  private boolean onChangeViewModel(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSubtitle(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTimeLeftText(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change that arrives while binding
      // sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    OtpViewModel viewModel = mViewModel;
    // viewModel.subtitle != null ? viewModel.subtitle.get() : null
    String viewModelSubtitleJavaLangStringViewModelSubtitleGet;
    // viewModel.message != null ? viewModel.message.get() : null
    String viewModelMessageJavaLangStringViewModelMessageGet;
    // viewModel.loading != null ? viewModel.loading.get() : false
    boolean viewModelLoadingJavaLangObjectNull1;
    // viewModel.logoutVisible != null ? viewModel.logoutVisible.get() : false
    boolean viewModelLogoutVisibleJavaLangObjectNull1;
    // viewModel.spinnerVisible != null ? viewModel.spinnerVisible.get() : false
    boolean viewModelSpinnerVisibleJavaLangObjectNull1;
    // viewModel.progressVisible != null ? viewModel.progressVisible.get() : false
    boolean viewModelProgressVisibleJavaLangObjectNull1;
    // safeUnbox(viewModel.checked != null ? viewModel.checked.get() : null)
    boolean viewModelCheckedJavaLangBooleanSafeUnboxViewModelCheckedGet;
    // viewModel.otp != null ? viewModel.otp.get() : null
    String viewModelOtpJavaLangStringViewModelOtpGet;
    // viewModel != null ? viewModel.buildDescription() : null
    CharSequence viewModelBuildDescription;
    // viewModel.hintVisible != null ? viewModel.hintVisible.get() : false
    boolean viewModelHintVisibleJavaLangObjectNull1;
    // checkbox drawable picked by viewModel.checked
    Drawable checkboxDrawable;
    // !viewModel.loading.get()
    boolean viewModelLoadingNot;
    // viewModel.otpVisible != null ? viewModel.otpVisible.get() : false
    boolean viewModelOtpVisibleJavaLangObjectNull1;
    // viewModel.timeLeftText != null ? viewModel.timeLeftText.get() : null
    String viewModelTimeLeftTextJavaLangStringViewModelTimeLeftTextGet;

    // 0x3fff covers every bit in use; when none is set nothing is read, and only the defaults in
    // the else branch are assigned.
    if ((dirtyFlags & 0x3fffL) != 0) {

      // Each block runs when its own bit, the view-model bit 0x400 or the full-rebind bit 0x2000
      // is set, for example 0x2401 = 0x2000 | 0x400 | 0x1 for loading. Re-registering moves the
      // listener to the current observable, and a null view model or observable yields false.
      if ((dirtyFlags & 0x2401L) != 0) {
          // read viewModel.loading
          ObservableBoolean viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
          updateRegistration(0, viewModelLoading);
          viewModelLoadingJavaLangObjectNull1 = viewModelLoading != null ? viewModelLoading.get() : false;
          // The button and the progress bar get opposite flags from the same loading value.
          viewModelLoadingNot = !viewModelLoadingJavaLangObjectNull1;
      } else {
          // Defaults like these never reach a view, because each value is only applied under the
          // same mask that was false here.
          viewModelLoadingJavaLangObjectNull1 = false;
          viewModelLoadingNot = false;
      }

      if ((dirtyFlags & 0x2402L) != 0) {
          // read viewModel.message
          ObservableField<String> viewModelMessage = viewModel != null ? viewModel.getMessage() : null;
          updateRegistration(1, viewModelMessage);
          viewModelMessageJavaLangStringViewModelMessageGet = viewModelMessage != null ? viewModelMessage.get() : null;
      } else {
          viewModelMessageJavaLangStringViewModelMessageGet = null;
      }

      if ((dirtyFlags & 0x2404L) != 0) {
          // read viewModel.otp
          ObservableField<String> viewModelOtp = viewModel != null ? viewModel.getOtp() : null;
          updateRegistration(2, viewModelOtp);
          viewModelOtpJavaLangStringViewModelOtpGet = viewModelOtp != null ? viewModelOtp.get() : null;
      } else {
          viewModelOtpJavaLangStringViewModelOtpGet = null;
      }

      if ((dirtyFlags & 0x2408L) != 0) {
          // read viewModel.checked
          ObservableField<Boolean> viewModelChecked = viewModel != null ? viewModel.getChecked() : null;
          updateRegistration(3, viewModelChecked);
          // safeUnbox turns a null Boolean into false, so a missing checked value leaves the
          // verify button disabled.
          viewModelCheckedJavaLangBooleanSafeUnboxViewModelCheckedGet = safeUnbox(viewModelChecked != null ? viewModelChecked.get() : null);
      } else {
          viewModelCheckedJavaLangBooleanSafeUnboxViewModelCheckedGet = false;
      }

      // read viewModel != null ? viewModel.buildDescription() : null
      viewModelBuildDescription = (dirtyFlags & 0x2400L) != 0 && viewModel != null ? viewModel.buildDescription() : null;

      if ((dirtyFlags & 0x2410L) != 0) {
          // read viewModel.checked for the checkbox icon
          ObservableField<Boolean> viewModelCheckedIcon = viewModel != null ? viewModel.getChecked() : null;
          updateRegistration(4, viewModelCheckedIcon);
          boolean viewModelCheckedIconGet = safeUnbox(viewModelCheckedIcon != null ? viewModelCheckedIcon.get() : null);
        if((dirtyFlags & 0x2410L) != 0) {
          if(viewModelCheckedIconGet) {
                dirtyFlags |= 0x8000L;
          }
          else {
                dirtyFlags |= 0x4000L;
          }
        }
          // read viewModel.checked.get() ? @drawable/ic_checkbox_checked_square : @drawable/ic_checkbox_unchecked_square
          checkboxDrawable = AppCompatResources.getDrawable(otpHintIcon.getContext(), viewModelCheckedIconGet ? com.app.dream11Pro.R.drawable.ic_checkbox_checked_square : com.app.dream11Pro.R.drawable.ic_checkbox_unchecked_square);
      } else {
          checkboxDrawable = null;
      }

      if ((dirtyFlags & 0x2420L) != 0) {
          // read viewModel.otpVisible
          ObservableBoolean viewModelOtpVisible = viewModel != null ? viewModel.getOtpVisible() : null;
          updateRegistration(5, viewModelOtpVisible);
          viewModelOtpVisibleJavaLangObjectNull1 = viewModelOtpVisible != null ? viewModelOtpVisible.get() : false;
      } else {
          viewModelOtpVisibleJavaLangObjectNull1 = false;
      }

      if ((dirtyFlags & 0x2440L) != 0) {
          // read viewModel.logoutVisible
          ObservableBoolean viewModelLogoutVisible = viewModel != null ? viewModel.getLogoutVisible() : null;
          updateRegistration(6, viewModelLogoutVisible);
          viewModelLogoutVisibleJavaLangObjectNull1 = viewModelLogoutVisible != null ? viewModelLogoutVisible.get() : false;
      } else {
          viewModelLogoutVisibleJavaLangObjectNull1 = false;
      }

      if ((dirtyFlags & 0x2480L) != 0) {
          // read viewModel.spinnerVisible
          ObservableBoolean viewModelSpinnerVisible = viewModel != null ? viewModel.getSpinnerVisible() : null;
          updateRegistration(7, viewModelSpinnerVisible);
          viewModelSpinnerVisibleJavaLangObjectNull1 = viewModelSpinnerVisible != null ? viewModelSpinnerVisible.get() : false;
      } else {
          viewModelSpinnerVisibleJavaLangObjectNull1 = false;
      }

      if ((dirtyFlags & 0x2500L) != 0) {
          // read viewModel.hintVisible
          ObservableBoolean viewModelHintVisible = viewModel != null ? viewModel.getHintVisible() : null;
          updateRegistration(8, viewModelHintVisible);
          viewModelHintVisibleJavaLangObjectNull1 = viewModelHintVisible != null ? viewModelHintVisible.get() : false;
      } else {
          viewModelHintVisibleJavaLangObjectNull1 = false;
      }

      if ((dirtyFlags & 0x2600L) != 0) {
          // read viewModel.progressVisible
          ObservableBoolean viewModelProgressVisible = viewModel != null ? viewModel.getProgressVisible() : null;
          updateRegistration(9, viewModelProgressVisible);
          viewModelProgressVisibleJavaLangObjectNull1 = viewModelProgressVisible != null ? viewModelProgressVisible.get() : false;
      } else {
          viewModelProgressVisibleJavaLangObjectNull1 = false;
      }

      // 0x2c00 = 0x2000 | 0x800 | 0x400: the subtitle bit plus the view-model and full-rebind
      // bits.
      if ((dirtyFlags & 0x2c00L) != 0) {
          // read viewModel.subtitle
          ObservableField<String> viewModelSubtitle = viewModel != null ? viewModel.getSubtitle() : null;
          updateRegistration(11, viewModelSubtitle);
          viewModelSubtitleJavaLangStringViewModelSubtitleGet = viewModelSubtitle != null ? viewModelSubtitle.get() : null;
      } else {
          viewModelSubtitleJavaLangStringViewModelSubtitleGet = null;
      }

      // 0x3400 = 0x2000 | 0x1000 | 0x400 for timeLeftText.
      if ((dirtyFlags & 0x3400L) != 0) {
          // read viewModel.timeLeftText
          ObservableField<String> viewModelTimeLeftText = viewModel != null ? viewModel.getTimeLeftText() : null;
          updateRegistration(12, viewModelTimeLeftText);
          viewModelTimeLeftTextJavaLangStringViewModelTimeLeftTextGet = viewModelTimeLeftText != null ? viewModelTimeLeftText.get() : null;
      } else {
          viewModelTimeLeftTextJavaLangStringViewModelTimeLeftTextGet = null;
      }
    } else {
      // Reached only when no bit is set; every view update below is then skipped as well.
      viewModelTimeLeftTextJavaLangStringViewModelTimeLeftTextGet = null;
      viewModelSubtitleJavaLangStringViewModelSubtitleGet = null;
      viewModelMessageJavaLangStringViewModelMessageGet = null;
      viewModelLoadingJavaLangObjectNull1 = false;
      viewModelLogoutVisibleJavaLangObjectNull1 = false;
      viewModelSpinnerVisibleJavaLangObjectNull1 = false;
      viewModelProgressVisibleJavaLangObjectNull1 = false;
      viewModelCheckedJavaLangBooleanSafeUnboxViewModelCheckedGet = false;
      viewModelOtpJavaLangStringViewModelOtpGet = null;
      viewModelBuildDescription = null;
      viewModelHintVisibleJavaLangObjectNull1 = false;
      checkboxDrawable = null;
      viewModelLoadingNot = false;
      viewModelOtpVisibleJavaLangObjectNull1 = false;
    }

    // From here each view is written only under the mask that produced its value, so an unrelated
    // change leaves that view alone.
    if ((dirtyFlags & 0x2480L) != 0) {
      BindingAdapters.setVisibility(this.otpContainer, viewModelSpinnerVisibleJavaLangObjectNull1);
    }
    // Runs on a full rebind only: the listeners, the input prefix and the text watcher are
    // attached once and not again when the view model changes. The view each listener lands on
    // sets its action: otpHintIcon id 3, otpVerifyButton id 4, otpVerifyIcon id 1, otpVerifyTxt id
    // 5, uglyMessage id 2.
    if ((dirtyFlags & 0x2000L) != 0) {
      this.otpHintIcon.setOnClickListener(mboundView12);
      this.otpVerifyButton.setOnClickListener(mboundView13);
      this.otpVerifyHint.setOnClickListener(mboundView1);
      this.otpVerifyIcon.setOnClickListener(mboundView15);
      // The prefix text comes from a string resource fetched through the input's own resources.
      PrefixEditTextView.setPrefix(this.otpVerifyNumberInput, otpVerifyNumberInput.getResources().getString(2131887235));
      // Only the after-change slot is filled, with otpInputViewandroidTextAttrChanged, which
      // pushes typed text into viewModel.otp.
      TextViewBindingAdapter.setTextWatcher(this.otpVerifyNumberInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, otpInputViewandroidTextAttrChanged);
      this.otpVerifyTxt.setOnClickListener(mboundView14);
      this.uglyMessage.setOnClickListener(mboundView11);
    }
    if ((dirtyFlags & 0x2410L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.otpHintIcon, checkboxDrawable);
    }
    if ((dirtyFlags & 0x2408L) != 0) {
      // The verify button is enabled only while checked is true.
      this.otpVerifyButton.setEnabled(viewModelCheckedJavaLangBooleanSafeUnboxViewModelCheckedGet);
    }
    if ((dirtyFlags & 0x2401L) != 0) {
      BindingAdapters.setVisibility(this.otpVerifyButton, viewModelLoadingNot);
      BindingAdapters.setVisibility(this.progressBar, viewModelLoadingJavaLangObjectNull1);
    }
    if ((dirtyFlags & 0x2c00L) != 0) {
      // TextBindings is in no file: the subtitle is taken as the input layout's hint
      this.otpVerifyInputField.setHint(viewModelSubtitleJavaLangStringViewModelSubtitleGet);
    }
    if ((dirtyFlags & 0x2420L) != 0) {
      BindingAdapters.setVisibility(this.otpVerifyMsgGrp, viewModelOtpVisibleJavaLangObjectNull1);
    }
    if ((dirtyFlags & 0x2500L) != 0) {
      BindingAdapters.setVisibility(this.otpVerifyNumberGrp, viewModelHintVisibleJavaLangObjectNull1);
    }
    if ((dirtyFlags & 0x2404L) != 0) {
      // The same otp value fills the input and txtVerifyNumber; the library's setText skips a
      // value equal to the current text, so text pushed back by the inverse listener does not
      // start a loop.
      TextViewBindingAdapter.setText(this.otpVerifyNumberInput, viewModelOtpJavaLangStringViewModelOtpGet);
      TextViewBindingAdapter.setText(this.txtVerifyNumber, viewModelOtpJavaLangStringViewModelOtpGet);
    }
    if ((dirtyFlags & 0x2402L) != 0) {
      TextViewBindingAdapter.setText(this.txtOtpNumberMsg, viewModelMessageJavaLangStringViewModelMessageGet);
    }
    if ((dirtyFlags & 0x2400L) != 0) {
      // uglyMessage gets its text from the description here and its visibility from logoutVisible
      // just below.
      TextViewBindingAdapter.setText(this.uglyMessage, viewModelBuildDescription);
    }
    if ((dirtyFlags & 0x2440L) != 0) {
      BindingAdapters.setVisibility(this.uglyMessage, viewModelLogoutVisibleJavaLangObjectNull1);
    }
    if ((dirtyFlags & 0x2600L) != 0) {
      // progressVisible drives both unableLogin and unableLoginView, and unableLoginView's text
      // comes from timeLeftText just after.
      BindingAdapters.setVisibility(this.unableLogin, viewModelProgressVisibleJavaLangObjectNull1);
      BindingAdapters.setVisibility(this.unableLoginView, viewModelProgressVisibleJavaLangObjectNull1);
    }
    if ((dirtyFlags & 0x3400L) != 0) {
      TextViewBindingAdapter.setText(this.unableLoginView, viewModelTimeLeftTextJavaLangStringViewModelTimeLeftTextGet);
    }
  }

  // callback impls

  @Override
  public final void onCallbackClick(int sourceId , View callbackArg_0) {
    // sourceId is the id given to OnClickCallback in the constructor; a click does nothing when
    // the view model or its action handler is null.
    switch(sourceId) {
      // Id 1 comes from the listener on otpVerifyIcon.
      case 1: {
        // viewModel
        OtpViewModel viewModel = mViewModel;
        if (viewModel != null) {
          // viewModel.actionHandler
          OtpActionHandler viewModelActionHandler = viewModel.getActionHandler();
          if (viewModelActionHandler != null) {
            viewModelActionHandler.onValueClick();
          }
        }
        break;
      }
      // Id 2 comes from the listener on uglyMessage.
      case 2: {
        // viewModel
        OtpViewModel viewModel = mViewModel;
        if (viewModel != null) {
          // viewModel.actionHandler
          OtpActionHandler viewModelActionHandler = viewModel.getActionHandler();
          if (viewModelActionHandler != null) {
            viewModelActionHandler.onValuesClick();
          }
        }
        break;
      }
      // Id 3 comes from otpHintIcon and is the only action that is passed the view model.
      case 3: {
        // viewModel
        OtpViewModel viewModel = mViewModel;
        if (viewModel != null) {
          // viewModel.actionHandler
          OtpActionHandler viewModelActionHandler = viewModel.getActionHandler();
          if (viewModelActionHandler != null) {
            viewModelActionHandler.onCheckboxClick(viewModel);
          }
        }
        break;
      }
      // Id 4 comes from the listener on otpVerifyButton.
      case 4: {
        // viewModel
        OtpViewModel viewModel = mViewModel;
        if (viewModel != null) {
          // viewModel.actionHandler
          OtpActionHandler viewModelActionHandler = viewModel.getActionHandler();
          if (viewModelActionHandler != null) {
            viewModelActionHandler.onUnableLoggingInClick();
          }
        }
        break;
      }
      // Id 5 comes from the listener on otpVerifyTxt.
      case 5: {
        // viewModel
        OtpViewModel viewModel = mViewModel;
        if (viewModel != null) {
          // viewModel.actionHandler
          OtpActionHandler viewModelActionHandler = viewModel.getActionHandler();
          if (viewModelActionHandler != null) {
            viewModelActionHandler.onChangeNumberClick();
          }
        }
        break;
      }
      case 6: {
        // viewModel
        OtpViewModel viewModel = mViewModel;
        if (viewModel != null) {
          // viewModel.actionHandler
          OtpActionHandler viewModelActionHandler = viewModel.getActionHandler();
          if (viewModelActionHandler != null) {
            viewModelActionHandler.onResendClick();
          }
        }
        break;
      }
      // Any other id is ignored.
      default:
        break;
    }
  }
}
