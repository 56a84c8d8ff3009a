/*
 * Relays each text change from the data binding text-changed callback to a shared Listener,
 * prefixing the fixed source id so one listener can handle several text views.
 */
package com.belriro.attendancemanager.generated.callback;

public final class OnTextChanged implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
    final OnTextChanged.Listener mListener;
    final int mSourceId;
    public OnTextChanged(OnTextChanged.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onTextChanged(java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // The text and the start, before and count arguments pass through unchanged, after the id.
        this.mListener._internalCallbackOnTextChanged(this.mSourceId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }

    public interface Listener {
        void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence s, int start, int before, int count);
    }
}
