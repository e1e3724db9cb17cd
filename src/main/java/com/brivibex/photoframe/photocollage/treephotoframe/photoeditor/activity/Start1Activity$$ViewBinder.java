/*
 * Butter Knife binder for Start1Activity: it looks up the start text view in the source, assigns
 * it to the activity's txt_start field and routes its clicks to onClickStart. The returned
 * unbinder keeps the view so that unbind can remove the listener and clear the field, and it may
 * be used only once.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;

public class Start1Activity$$ViewBinder<T extends Start1Activity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so the
    // layout must contain it before binding.
    view = finder.findRequiredView(source, R.id.txt_start, "field 'txt_start' and method 'onClickStart'");
    target.txt_start = finder.castView(view, R.id.txt_start, "field 'txt_start'");
    unbinder.txtStartView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous click has been
    // handled, so onClickStart is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickStart();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Start1Activity> implements Unbinder {
    private T target;

    View txtStartView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one nulls the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      txtStartView.setOnClickListener(null);
      target.txt_start = null;
    }
  }
}
