/*
 * Wraps a refresh header view in a ViewBinding whose root is that same header. bind throws
 * NullPointerException on null input, and the cast throws ClassCastException for any other view
 * type.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.header.MaterialHeader;

public final class MaterialHeaderBinding implements ViewBinding {
  /**
   * This is the only held view, returned unchanged by getRoot.
   */
  private final MaterialHeader header;

  private MaterialHeaderBinding(@NonNull MaterialHeader header) {
    this.header = header;
  }

  @Override
  @NonNull
  public MaterialHeader getRoot() {
    return header;
  }

  @NonNull
  public static MaterialHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires that the view passed in is a header of this exact type or a subclass.
    return new MaterialHeaderBinding((MaterialHeader) rootView);
  }
}
