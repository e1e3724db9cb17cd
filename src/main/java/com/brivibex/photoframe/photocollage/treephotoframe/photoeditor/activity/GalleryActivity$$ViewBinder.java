/*
 * Binds GalleryActivity's five view fields with Butter Knife. bind finds each required view in the
 * source by resource id, casts it to the field's type and stores it on the target, then returns an
 * unbinder that keeps the target. Calling unbind nulls the same five fields and then drops the
 * target.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;

public class GalleryActivity$$ViewBinder<T extends GalleryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, so after bind returns every field set here
    // holds a view; the description string only names the field in that failure.
    view = finder.findRequiredView(source, R.id.gallery_tool_next, "field 'gallery_tool_next'");
    target.gallery_tool_next = finder.castView(view, R.id.gallery_tool_next, "field 'gallery_tool_next'");
    view = finder.findRequiredView(source, R.id.footer, "field 'footer'");
    target.footer = finder.castView(view, R.id.footer, "field 'footer'");
    // tv_count is filled from the view whose id is txt_delete_all, matching the @BindView
    // annotation on that field.
    view = finder.findRequiredView(source, R.id.txt_delete_all, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.txt_delete_all, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.rel_, "field 'rel_'");
    target.rel_ = finder.castView(view, R.id.rel_, "field 'rel_'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GalleryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind throws instead of
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.gallery_tool_next = null;
      target.footer = null;
      target.tv_count = null;
      target.rel_ = null;
      target.loading = null;
    }
  }
}
