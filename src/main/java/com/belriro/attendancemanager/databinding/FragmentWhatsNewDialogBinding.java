/*
 * Holds typed references to the what's-new dialog layout's root FrameLayout, its header and body
 * text, the invite button and the no-thanks text. inflate always inflates detached and adds the
 * root to the parent afterwards when asked. bind looks up the four views by id in a fixed order
 * and throws a NullPointerException naming the first one not found.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class FragmentWhatsNewDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView whatsNewHeader;

  @NonNull
  public final Button whatsNewInvite;

  @NonNull
  public final TextView whatsNewNoThanks;

  @NonNull
  public final TextView whatsNewText;

  private FragmentWhatsNewDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView whatsNewHeader, @NonNull Button whatsNewInvite,
      @NonNull TextView whatsNewNoThanks, @NonNull TextView whatsNewText) {
    this.rootView = rootView;
    this.whatsNewHeader = whatsNewHeader;
    this.whatsNewInvite = whatsNewInvite;
    this.whatsNewNoThanks = whatsNewNoThanks;
    this.whatsNewText = whatsNewText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatsNewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatsNewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout's own root for the FrameLayout cast in
    // bind; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_whats_new_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatsNewDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names the missing view. For
    // example, if the header is found but whats_new_invite is not, the message names
    // whats_new_invite and the last two are never searched.
    missingId: {
      id = R.id.whats_new_header;
      TextView whatsNewHeader = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewHeader == null) {
        break missingId;
      }

      id = R.id.whats_new_invite;
      Button whatsNewInvite = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewInvite == null) {
        break missingId;
      }

      id = R.id.whats_new_no_thanks;
      TextView whatsNewNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewNoThanks == null) {
        break missingId;
      }

      id = R.id.whats_new_text;
      TextView whatsNewText = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewText == null) {
        break missingId;
      }

      // The cast relies on the layout root being a FrameLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentWhatsNewDialogBinding((FrameLayout) rootView, whatsNewHeader, whatsNewInvite,
          whatsNewNoThanks, whatsNewText);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
