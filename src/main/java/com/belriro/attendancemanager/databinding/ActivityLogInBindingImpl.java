/*
 * Keeps the login screen's views in step with a LoginViewModel. Seven LiveData values drive texts
 * and visibilities, three text watchers forward typing to the view model, and three click
 * listeners call its actions. A change never touches a view directly. It sets a bit in mDirtyFlags
 * and asks for a rebind. Bits 0–6 stand for the LiveData fields, bit 7 for the view model itself
 * and bit 8 for a full rebind. executeBindings later takes the bits, re-reads only the values
 * whose mask matches, re-registers their observers and writes the results into the views.
 */
package com.belriro.attendancemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;

/**
 * Implements the callback Listener so the three click listeners built in the constructor route
 * back into _internalCallbackOnClick with their source ids 1, 2 and 3.
 */
public class ActivityLogInBindingImpl extends ActivityLogInBinding implements com.belriro.attendancemanager.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions are mapped to slots 12, 13 and 14 of the
     * bindings array. The superclass fields for the logo, the input layout and the progress bar
     * are filled from those slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo_image, 12);
        sViewsWithIds.put(R.id.input_layout, 13);
        sViewsWithIds.put(R.id.login_activity_loading, 14);
    }
    // views
    private final android.widget.FrameLayout mboundView9;
    /**
     * These views are bound but have no superclass field. This one's visibility follows
     * firstNameVisibility together with the first-name field, and mboundView9 follows
     * loadingVisibility.
     */
    private final android.view.View mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    /**
     * mCallback8 carries source id 1 (log-in button), this one id 3 (signUpStart) and mCallback9
     * id 2 (sign-up text). The id, not the field name, picks the branch in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Text-change stubs are cached across binding passes. Each is created on the first pass that
     * has a non-null view model and afterwards is only re-pointed at the current view model
     * through setValue.
     */
    private OnTextChangedImpl mViewModelOnFirstNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl1 mViewModelOnPasswordEnteredAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl2 mViewModelOnEmailEnteredAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    public ActivityLogInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout under root and fills a 15-slot array (indices 0 to 14),
        // which the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLogInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields, ids 0 to 7 as dispatched in onFieldChange.
        // Each cast fixes which slot holds which view, so slot order has to match the views the
        // layout marks.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Once the bound views are held in fields, their marker tags are cleared because the
        // lookup no longer needs them.
        this.activityLogIn.setTag(null);
        this.forgotPassword.setTag(null);
        this.loginActivityAccountTextView.setTag(null);
        this.loginActivityEmailEditText.setTag(null);
        this.loginActivityFirstName.setTag(null);
        this.loginActivityLogInButton.setTag(null);
        this.loginActivityPasswordEditText.setTag(null);
        this.loginActivitySignUpText.setTag(null);
        // mboundView2 and mboundView9 have no superclass field, so they are taken from their slots
        // here.
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.signUpStart.setTag(null);
        this.signUpValueProposition.setTag(null);
        // Tags the root so this binding can be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.belriro.attendancemanager.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.belriro.attendancemanager.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.belriro.attendancemanager.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty and schedules the first executeBindings pass, which is also the
        // pass that attaches the click listeners.
        invalidateAll();
    }

    /**
     * Setting bit 8 alone is enough for a full rebind, because every mask tested in
     * executeBindings includes 0x100. For example, 0x100 & 0x181 is non-zero, so the switch-prompt
     * text is re-read even though bit 0 is clear. The plain assignment drops other pending bits,
     * which loses nothing since bit 8 covers them all.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit still waits for executeBindings. The read is made under
        // the same lock as the flag updates.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the binding variable id of viewModel
        if (12 == variableId) {
            setViewModel((com.belriro.attendancemanager.presentation.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new view model as observable local field 7 so its own notifications reach
     * onChangeViewModel. It then sets bit 7 (0x80), which every LiveData mask in executeBindings
     * includes, so all seven LiveData values are fetched again from the new instance. A null view
     * model is accepted; executeBindings then passes null values and null text watchers to the
     * views.
     */
    public void setViewModel(@Nullable com.belriro.attendancemanager.presentation.login.LoginViewModel ViewModel) {
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners on this binding that the viewModel variable changed, then requests
        // the rebind.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Called when an observed object changes, with the local field id it was registered under in
     * executeBindings or setViewModel. Each id from 0 to 7 has one handler, and any other id
     * returns false. A true result is what leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSwitchPromptText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelForgetPasswordVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFirstNameVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelValuePropVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelSwitchActionText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModel((com.belriro.attendancemanager.presentation.login.LoginViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the LiveData value as a whole, sets the bit; any other field id
     * is ignored and returns false. The handlers below follow the same pattern, each setting the
     * bit listed in the flag mapping for its field.
     */
    private boolean onChangeViewModelSwitchPromptText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSwitchPromptText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForgetPasswordVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelForgetPasswordVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstNameVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFirstNameVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValuePropVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelValuePropVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwitchActionText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSwitchActionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change notified by the view model as a whole sets bit 7, which re-reads every value
     * derived from it, just as a setViewModel call does.
     */
    private boolean onChangeViewModel(com.belriro.attendancemanager.presentation.login.LoginViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty bits and clears them under the lock, so a change that arrives while the
     * views are being written sets a fresh bit and leads to another pass instead of being lost.
     * The first block reads only the values whose mask matches. The second block writes views
     * under the same masks, so a view is written only in a pass where its value was read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, so when the view model or one of its LiveData fields is
        // null, null is what reaches the views.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelForgetPasswordVisibility = null;
        java.lang.String viewModelButtonTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFirstNameVisibility = null;
        java.lang.Boolean viewModelFirstNameVisibilityGetValue = null;
        com.belriro.attendancemanager.presentation.login.LoginViewModel viewModel = mViewModel;
        OnTextChangedImpl viewModelOnFirstNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        java.lang.Boolean viewModelForgetPasswordVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSwitchPromptText = null;
        java.lang.Boolean viewModelValuePropVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSwitchActionText = null;
        OnTextChangedImpl1 viewModelOnPasswordEnteredAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelButtonText = null;
        java.lang.Boolean viewModelLoadingVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelValuePropVisibility = null;
        java.lang.String viewModelSwitchPromptTextValue = null;
        java.lang.String viewModelSwitchActionTextValue = null;
        OnTextChangedImpl2 viewModelOnEmailEnteredAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        // 0x1ff covers all nine bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Worked case: a change to switchPromptText alone gives dirtyFlags 0x1. 0x1 & 0x181 is
            // non-zero, so this branch runs. 0x1 & 0x180 is zero, so the text-watcher branch below
            // is skipped and the watchers stay as they are.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switchPromptText
                        viewModelSwitchPromptText = viewModel.getSwitchPromptText();
                    }
                    // Registering on every pass points local field 0 at whatever LiveData the view
                    // model returns now, so that LiveData's later changes come back through
                    // onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelSwitchPromptText);


                    if (viewModelSwitchPromptText != null) {
                        // read viewModel.switchPromptText.getValue()
                        viewModelSwitchPromptTextValue = viewModelSwitchPromptText.getValue();
                    }
            }
            // The text-watcher stubs depend only on the view model, so they are refreshed on bit 7
            // or 8 but never on a LiveData bit alone.
            if ((dirtyFlags & 0x180L) != 0) {

                    // The cached stub is created once and then re-pointed at the current view
                    // model. setValue returns the stub itself, and the local stays null when the
                    // view model is null.
                    if (viewModel != null) {
                        // read ((::com.belriro.attendancemanager.presentation.login.LoginViewModel)viewModel)::onFirstNameChanged
                        viewModelOnFirstNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = ((mViewModelOnFirstNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnFirstNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnFirstNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel);
                    }
                    if (viewModel != null) {
                        // read ((::com.belriro.attendancemanager.presentation.login.LoginViewModel)viewModel)::onPasswordEntered
                        viewModelOnPasswordEnteredAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = ((mViewModelOnPasswordEnteredAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnPasswordEnteredAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1()) : mViewModelOnPasswordEnteredAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel);
                    }
                    if (viewModel != null) {
                        // read ((::com.belriro.attendancemanager.presentation.login.LoginViewModel)viewModel)::onEmailEntered
                        viewModelOnEmailEnteredAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = ((mViewModelOnEmailEnteredAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnEmailEnteredAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl2()) : mViewModelOnEmailEnteredAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.forgetPasswordVisibility
                        viewModelForgetPasswordVisibility = viewModel.getForgetPasswordVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelForgetPasswordVisibility);


                    if (viewModelForgetPasswordVisibility != null) {
                        // read viewModel.forgetPasswordVisibility.getValue()
                        viewModelForgetPasswordVisibilityGetValue = viewModelForgetPasswordVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    updateLiveDataRegistration(2, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.getValue()
                        viewModelButtonTextGetValue = viewModelButtonText.getValue();
                    }
            }
            // firstNameVisibility feeds two views below: the first-name field and mboundView2.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstNameVisibility
                        viewModelFirstNameVisibility = viewModel.getFirstNameVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelFirstNameVisibility);


                    if (viewModelFirstNameVisibility != null) {
                        // read viewModel.firstNameVisibility.getValue()
                        viewModelFirstNameVisibilityGetValue = viewModelFirstNameVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingVisibility
                        viewModelLoadingVisibility = viewModel.getLoadingVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelLoadingVisibility);


                    if (viewModelLoadingVisibility != null) {
                        // read viewModel.loadingVisibility.getValue()
                        viewModelLoadingVisibilityGetValue = viewModelLoadingVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.valuePropVisibility
                        viewModelValuePropVisibility = viewModel.getValuePropVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelValuePropVisibility);


                    if (viewModelValuePropVisibility != null) {
                        // read viewModel.valuePropVisibility.getValue()
                        viewModelValuePropVisibilityGetValue = viewModelValuePropVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switchActionText
                        viewModelSwitchActionText = viewModel.getSwitchActionText();
                    }
                    updateLiveDataRegistration(6, viewModelSwitchActionText);


                    if (viewModelSwitchActionText != null) {
                        // read viewModel.switchActionText.getValue()
                        viewModelSwitchActionTextValue = viewModelSwitchActionText.getValue();
                    }
            }
        }
        // Second phase: each view is written under the same mask used to read its value above, so
        // a view whose bits are all clear keeps its current state.
        if ((dirtyFlags & 0x182L) != 0) {

            com.belriro.attendancemanager.Util.BindingExtensionsKt.setVisibilityCondition(this.forgotPassword, viewModelForgetPasswordVisibilityGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginActivityAccountTextView, viewModelSwitchPromptTextValue);
        }
        // All three watchers are replaced together whenever the view model changes. Before-change,
        // after-change and inverse listeners are passed as null, so only on-text-changed events
        // reach the view model.
        if ((dirtyFlags & 0x180L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginActivityEmailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnEmailEnteredAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginActivityFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnFirstNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginActivityPasswordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnPasswordEnteredAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            com.belriro.attendancemanager.Util.BindingExtensionsKt.setVisibilityCondition(this.loginActivityFirstName, viewModelFirstNameVisibilityGetValue);
            com.belriro.attendancemanager.Util.BindingExtensionsKt.setVisibilityCondition(this.mboundView2, viewModelFirstNameVisibilityGetValue);
        }
        // Click listeners are attached only on a full rebind. They read mViewModel at click time,
        // so they need no update when the view model changes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.loginActivityLogInButton.setOnClickListener(mCallback8);
            this.loginActivitySignUpText.setOnClickListener(mCallback9);
            this.signUpStart.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginActivityLogInButton, viewModelButtonTextGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginActivitySignUpText, viewModelSwitchActionTextValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.belriro.attendancemanager.Util.BindingExtensionsKt.setVisibilityCondition(this.mboundView9, viewModelLoadingVisibilityGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.belriro.attendancemanager.Util.BindingExtensionsKt.setVisibilityCondition(this.signUpValueProposition, viewModelValuePropVisibilityGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.belriro.attendancemanager.presentation.login.LoginViewModel value;
        /**
         * Stores the view model and returns this stub, or null when the view model is null, so in
         * that case the caller installs no watcher at all.
         */
        public OnTextChangedImpl setValue(com.belriro.attendancemanager.presentation.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes all four text-change arguments unchanged to onFirstNameChanged on the stored view
         * model.
         */
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
            value.onFirstNameChanged(p0, p1, p2, p3);
        }
    }
    /**
     * Works like OnTextChangedImpl but forwards to onPasswordEntered; OnTextChangedImpl2 below
     * forwards to onEmailEntered.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.belriro.attendancemanager.presentation.login.LoginViewModel value;
        public OnTextChangedImpl1 setValue(com.belriro.attendancemanager.presentation.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
            value.onPasswordEntered(p0, p1, p2, p3);
        }
    }
    public static class OnTextChangedImpl2 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.belriro.attendancemanager.presentation.login.LoginViewModel value;
        public OnTextChangedImpl2 setValue(com.belriro.attendancemanager.presentation.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
            value.onEmailEntered(p0, p1, p2, p3);
        }
    }
    /**
     * Receives every click from the three listener objects: source 1 is the log-in button, 2 the
     * sign-up text and 3 signUpStart. Each branch reads mViewModel once, so the null check and the
     * call use the same instance. A click that arrives with no view model set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.belriro.attendancemanager.presentation.login.LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onAuthButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.belriro.attendancemanager.presentation.login.LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onViewSwitchClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.belriro.attendancemanager.presentation.login.LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.valuePropClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.switchPromptText
        flag 1 (0x2L): viewModel.forgetPasswordVisibility
        flag 2 (0x4L): viewModel.buttonText
        flag 3 (0x8L): viewModel.firstNameVisibility
        flag 4 (0x10L): viewModel.loadingVisibility
        flag 5 (0x20L): viewModel.valuePropVisibility
        flag 6 (0x40L): viewModel.switchActionText
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
