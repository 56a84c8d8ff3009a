/*
 * Binds note_dialog_layout, a LinearLayout holding an EditText and a TextView with the
 * note_dialog_ok id. Both inflate overloads end in bind, which looks up the edit text first and
 * then the OK view, and throws a NullPointerException naming the first id it cannot find.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class NoteDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText noteDialogEditText;

  @NonNull
  public final TextView noteDialogOk;

  private NoteDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText noteDialogEditText, @NonNull TextView noteDialogOk) {
    this.rootView = rootView;
    this.noteDialogEditText = noteDialogEditText;
    this.noteDialogOk = noteDialogOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens next and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.note_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteDialogLayoutBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    // If both children are absent, only note_dialog_edit_text is named in the error, because it is
    // checked first.
    missingId: {
      id = R.id.note_dialog_edit_text;
      EditText noteDialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteDialogEditText == null) {
        break missingId;
      }

      id = R.id.note_dialog_ok;
      // The OK view is typed as TextView, so any TextView subclass, such as a Button, also
      // satisfies this lookup.
      TextView noteDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (noteDialogOk == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new NoteDialogLayoutBinding((LinearLayout) rootView, noteDialogEditText, noteDialogOk);
    }
    // Converts the numeric id to its readable resource name for the message; an unresolvable id
    // throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
