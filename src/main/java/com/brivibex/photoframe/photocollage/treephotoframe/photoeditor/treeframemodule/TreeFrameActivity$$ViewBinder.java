/*
 * Connects a TreeFrameActivity's view fields to views found by resource id, wires one click
 * handler, and lets those links be undone later. bind creates an InnerUnbinder, fills each field
 * from the source, routes clicks on the back view to target.back(), and returns the unbinder.
 * Calling unbind on that object clears the same fields and the listener, then marks the bindings
 * as spent, so a second unbind throws.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;

public class TreeFrameActivity$$ViewBinder<T extends TreeFrameActivity> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so if the layout lacks any of these ids, bind
   * fails at once instead of leaving a null field. The quoted description names the field in that
   * failure message.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so the back view can be recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mFrameLayout = finder.castView(finder.findRequiredView(source, R.id.image_unique, "field 'mFrameLayout'"), R.id.image_unique, "field 'mFrameLayout'");
    View view;
    view = finder.findRequiredView(source, R.id.fl_back_collage, "field 'fl_back_collage' and method 'back'");
    target.fl_back_collage = finder.castView(view, R.id.fl_back_collage, "field 'fl_back_collage'");
    // The view is kept on the unbinder, not only on the target, so unbind can still reach it to
    // remove the listener.
    unbinder.backCollageView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // being dispatched, so a quick double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.back();
      }
    });
    target.lnr_filter = finder.castView(finder.findRequiredView(source, R.id.lnr_filter, "field 'lnr_filter'"), R.id.lnr_filter, "field 'lnr_filter'");
    target.lnr_subefcet_container = finder.castView(finder.findRequiredView(source, R.id.lnr_subefcet_container, "field 'lnr_subefcet_container'"), R.id.lnr_subefcet_container, "field 'lnr_subefcet_container'");
    target.recyclerViewEffect = finder.castView(finder.findRequiredView(source, R.id.effect_RecyclerView, "field 'recyclerViewEffect'"), R.id.effect_RecyclerView, "field 'recyclerViewEffect'");
    target.recyclerView_subeffect = finder.castView(finder.findRequiredView(source, R.id.recyclerView_subeffect, "field 'recyclerView_subeffect'"), R.id.recyclerView_subeffect, "field 'recyclerView_subeffect'");
    target.mRvTemplate = finder.castView(finder.findRequiredView(source, R.id.rv_template_unique, "field 'mRvTemplate'"), R.id.rv_template_unique, "field 'mRvTemplate'");
    target.mRvSticker = finder.castView(finder.findRequiredView(source, R.id.rv_sticker_unique, "field 'mRvSticker'"), R.id.rv_sticker_unique, "field 'mRvSticker'");
    target.mLLTemplateUnique = finder.castView(finder.findRequiredView(source, R.id.ll_template_3d, "field 'mLLTemplateUnique'"), R.id.ll_template_3d, "field 'mLLTemplateUnique'");
    target.mLLStickerUnique = finder.castView(finder.findRequiredView(source, R.id.ll_sticker_3d, "field 'mLLStickerUnique'"), R.id.ll_sticker_3d, "field 'mLLStickerUnique'");
    target.mMainContainer = finder.castView(finder.findRequiredView(source, R.id.main_container_unique, "field 'mMainContainer'"), R.id.main_container_unique, "field 'mMainContainer'");
    target.frameLayoutSticker = finder.castView(finder.findRequiredView(source, R.id.sticker_grid_fragment_container, "field 'frameLayoutSticker'"), R.id.sticker_grid_fragment_container, "field 'frameLayoutSticker'");
    target.lnr_seek_brightness = finder.castView(finder.findRequiredView(source, R.id.lnr_seek_brightness, "field 'lnr_seek_brightness'"), R.id.lnr_seek_brightness, "field 'lnr_seek_brightness'");
    target.seek_bar_adjustment = finder.castView(finder.findRequiredView(source, R.id.seek_bar_adjustment, "field 'seek_bar_adjustment'"), R.id.seek_bar_adjustment, "field 'seek_bar_adjustment'");
    // The caller keeps this object and calls unbind on it when the views must be released.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind; a null target means the bindings have already been
   * cleared.
   */
  protected static class InnerUnbinder<T extends TreeFrameActivity> implements Unbinder {
    private T target;

    View backCollageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the already-cleared check and the nulling of target always wrap any override of
     * unbind(T).
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target here is what makes a repeated unbind hit the exception above.
      target = null;
    }

    /**
     * Protected hook that clears the fields bind set on the target. A field added to bind needs a
     * matching line here, or it keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.mFrameLayout = null;
      // Removing the listener drops the anonymous listener's captured reference to the target from
      // the view.
      backCollageView.setOnClickListener(null);
      target.fl_back_collage = null;
      target.lnr_filter = null;
      target.lnr_subefcet_container = null;
      target.recyclerViewEffect = null;
      target.recyclerView_subeffect = null;
      target.mRvTemplate = null;
      target.mRvSticker = null;
      target.mLLTemplateUnique = null;
      target.mLLStickerUnique = null;
      target.mMainContainer = null;
      target.frameLayoutSticker = null;
      target.lnr_seek_brightness = null;
      target.seek_bar_adjustment = null;
    }
  }
}
