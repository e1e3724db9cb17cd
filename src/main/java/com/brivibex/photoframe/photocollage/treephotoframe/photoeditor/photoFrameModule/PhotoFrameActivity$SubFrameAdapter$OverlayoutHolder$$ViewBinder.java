/*
 * Binds the single iv_overlay image view of a SubFrameAdapter item holder into the holder's
 * iv_overlay field and returns an unbinder that nulls it again. The binding is the same as the
 * overlay list holder's, differing only in the holder type it accepts.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoFrameModule;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;

public class PhotoFrameActivity$SubFrameAdapter$OverlayoutHolder$$ViewBinder<T extends PhotoFrameActivity.SubFrameAdapter.OverlayoutHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.iv_overlay = finder.castView(finder.findRequiredView(source, R.id.iv_overlay, "field 'iv_overlay'"), R.id.iv_overlay, "field 'iv_overlay'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PhotoFrameActivity.SubFrameAdapter.OverlayoutHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the field is cleared: no listener was attached to iv_overlay, so there is nothing to
     * detach.
     */
    protected void unbind(T target) {
      target.iv_overlay = null;
    }
  }
}
