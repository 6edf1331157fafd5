/*
 * Binds the thirteen required views of a ticket layout whose root is a ConstraintLayout: ten text
 * views, a bottom barrier and two plain separator views. There is no inflate method, so the layout
 * is created elsewhere and its root passed to bind. bind looks up each ID in alphabetical order
 * and constructs the binding only when all are present. A missing view stops the walk at once and
 * throws a NullPointerException carrying that view's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvadex.lotojordan.R;

/**
 * Unlike the fragment bindings, the root is stored as a ConstraintLayout, and getRoot returns that
 * type.
 */
public final class TicketViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final TextView dateHeader;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView drawHeader;

  @NonNull
  public final TextView drawNumber;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView resultHeader;

  @NonNull
  public final TextView secondTitle;

  /**
   * The separators are bound as plain View, so any view class with these IDs passes; only the text
   * fields and the barrier need a specific type.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView ticketNumber;

  private TicketViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountText,
      @NonNull Barrier bottomBarrier, @NonNull TextView dateHeader, @NonNull TextView dateText,
      @NonNull TextView drawHeader, @NonNull TextView drawNumber, @NonNull TextView firstTitle,
      @NonNull TextView header, @NonNull TextView resultHeader, @NonNull TextView secondTitle,
      @NonNull View separator1, @NonNull View separator2, @NonNull TextView ticketNumber) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.bottomBarrier = bottomBarrier;
    this.dateHeader = dateHeader;
    this.dateText = dateText;
    this.drawHeader = drawHeader;
    this.drawNumber = drawNumber;
    this.firstTitle = firstTitle;
    this.header = header;
    this.resultHeader = resultHeader;
    this.secondTitle = secondTitle;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.ticketNumber = ticketNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each call searches only below the root it is given, so several inflated copies of the layout
   * can each get their own binding without their views mixing.
   */
  @NonNull
  public static TicketViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error code after the block can name the view that
    // was not found; for example, a layout that has every view before separator2 but lacks
    // separator2 ends with id equal to R.id.separator2.
    int id;
    missingId: {
      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.dateHeader;
      TextView dateHeader = ViewBindings.findChildViewById(rootView, id);
      if (dateHeader == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.drawHeader;
      TextView drawHeader = ViewBindings.findChildViewById(rootView, id);
      if (drawHeader == null) {
        break missingId;
      }

      id = R.id.drawNumber;
      TextView drawNumber = ViewBindings.findChildViewById(rootView, id);
      if (drawNumber == null) {
        break missingId;
      }

      id = R.id.firstTitle;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.resultHeader;
      TextView resultHeader = ViewBindings.findChildViewById(rootView, id);
      if (resultHeader == null) {
        break missingId;
      }

      id = R.id.secondTitle;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.ticketNumber;
      TextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast to ConstraintLayout throws
      // ClassCastException if the root has another type, after all thirteen lookups have run.
      return new TicketViewBinding((ConstraintLayout) rootView, amountText, bottomBarrier,
          dateHeader, dateText, drawHeader, drawNumber, firstTitle, header, resultHeader,
          secondTitle, separator1, separator2, ticketNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
