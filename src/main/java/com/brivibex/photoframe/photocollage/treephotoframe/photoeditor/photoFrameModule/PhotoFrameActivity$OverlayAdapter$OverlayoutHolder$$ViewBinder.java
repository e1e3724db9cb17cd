/*
 * Binds the overlay list item holder's single image view, looked up by id iv_overlay in the item
 * view, into its iv_overlay field, and returns an unbinder that sets that field back to null.
 * Unbinding a second time throws IllegalStateException because the unbinder clears its target
 * reference after the first call.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoFrameModule;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;

public class PhotoFrameActivity$OverlayAdapter$OverlayoutHolder$$ViewBinder<T extends PhotoFrameActivity.OverlayAdapter.OverlayoutHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.iv_overlay = finder.castView(finder.findRequiredView(source, R.id.iv_overlay, "field 'iv_overlay'"), R.id.iv_overlay, "field 'iv_overlay'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PhotoFrameActivity.OverlayAdapter.OverlayoutHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The null target is what marks the binding as already cleared.
      target = null;
    }

    protected void unbind(T target) {
      target.iv_overlay = null;
    }
  }
}
