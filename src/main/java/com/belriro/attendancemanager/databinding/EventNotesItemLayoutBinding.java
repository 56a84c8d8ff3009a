/*
 * Wraps one inflated notes-item row and exposes four required child views as typed fields, so
 * callers need no per-view lookups. Both inflate overloads load the row layout and pass it to
 * bind. bind resolves each child by ID and builds the instance through the private constructor.
 * bind can also be called directly on a row view that is already inflated.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belriro.attendancemanager.R;

public final class EventNotesItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventNotesClassInfo;

  @NonNull
  public final TextView eventNotesClassName;

  @NonNull
  public final LinearLayout eventNotesLayout;

  @NonNull
  public final TextView eventNotesNote;

  private EventNotesItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView eventNotesClassInfo, @NonNull TextView eventNotesClassName,
      @NonNull LinearLayout eventNotesLayout, @NonNull TextView eventNotesNote) {
    this.rootView = rootView;
    this.eventNotesClassInfo = eventNotesClassInfo;
    this.eventNotesClassName = eventNotesClassName;
    this.eventNotesLayout = eventNotesLayout;
    this.eventNotesNote = eventNotesNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventNotesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventNotesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches the view; a parent, if given, only
    // supplies layout parameters, and attaching is done by hand below. When attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.event_notes_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventNotesItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks the views in a fixed order and leaves at the first one not found; id still holds that
    // view's ID, so the message below names exactly the view that was missing.
    missingId: {
      id = R.id.event_notes_class_info;
      TextView eventNotesClassInfo = ViewBindings.findChildViewById(rootView, id);
      if (eventNotesClassInfo == null) {
        break missingId;
      }

      id = R.id.event_notes_class_name;
      TextView eventNotesClassName = ViewBindings.findChildViewById(rootView, id);
      if (eventNotesClassName == null) {
        break missingId;
      }

      id = R.id.event_notes_layout;
      LinearLayout eventNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventNotesLayout == null) {
        break missingId;
      }

      id = R.id.event_notes_note;
      TextView eventNotesNote = ViewBindings.findChildViewById(rootView, id);
      if (eventNotesNote == null) {
        break missingId;
      }

      // All four children were found; rootView itself must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new EventNotesItemLayoutBinding((LinearLayout) rootView, eventNotesClassInfo,
          eventNotesClassName, eventNotesLayout, eventNotesNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
