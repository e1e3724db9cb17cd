/*
 * Binds the views of a Start2Activity to its fields and wires clicks on three layouts to the
 * activity's methods of the same names. Each clickable view is also stored on an InnerUnbinder,
 * which bind returns. Calling unbind on that object detaches the three click listeners and nulls
 * every bound field. Because unbind clears its target reference, a second call throws instead of
 * running again.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;

public class Start2Activity$$ViewBinder<T extends Start2Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found, since unbind later detaches listeners through these stored references rather than
    // through the target's fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
    target.tab_selecter1 = finder.castView(finder.findRequiredView(source, R.id.tab_selecter1, "field 'tab_selecter1'"), R.id.tab_selecter1, "field 'tab_selecter1'");
    target.tab_selecter2 = finder.castView(finder.findRequiredView(source, R.id.tab_selecter2, "field 'tab_selecter2'"), R.id.tab_selecter2, "field 'tab_selecter2'");
    target.tab_selecter3 = finder.castView(finder.findRequiredView(source, R.id.tab_selecter3, "field 'tab_selecter3'"), R.id.tab_selecter3, "field 'tab_selecter3'");
    View view;
    // One lookup serves both the field and the click method, so the message names both; a missing
    // view reports the field and the method together.
    view = finder.findRequiredView(source, R.id.lne_treeframe, "field 'lne_treeframe' and method 'lne_treeframe'");
    target.lne_treeframe = finder.castView(view, R.id.lne_treeframe, "field 'lne_treeframe'");
    unbinder.lneTreeframeView = view;
    // The listener keeps the target from bind, so the click runs the activity's lne_treeframe
    // method until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lne_treeframe();
      }
    });
    view = finder.findRequiredView(source, R.id.lne_photocollage, "field 'lne_photocollage' and method 'lne_photocollage'");
    target.lne_photocollage = finder.castView(view, R.id.lne_photocollage, "field 'lne_photocollage'");
    unbinder.lnePhotocollageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lne_photocollage();
      }
    });
    view = finder.findRequiredView(source, R.id.lne_photoframe, "field 'lne_photoframe' and method 'lne_photoframe'");
    target.lne_photoframe = finder.castView(view, R.id.lne_photoframe, "field 'lne_photoframe'");
    unbinder.lnePhotoframeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lne_photoframe();
      }
    });
    target.img_menu = finder.castView(finder.findRequiredView(source, R.id.img_menu, "field 'img_menu'"), R.id.img_menu, "field 'img_menu'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Start2Activity> implements Unbinder {
    private T target;

    View lneTreeframeView;

    View lnePhotocollageView;

    View lnePhotoframeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a repeat call fails here instead of
      // touching views that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the views saved during bind, so this step still works when the
     * target's fields are already null.
     */
    protected void unbind(T target) {
      target.viewPager = null;
      target.tab_selecter1 = null;
      target.tab_selecter2 = null;
      target.tab_selecter3 = null;
      lneTreeframeView.setOnClickListener(null);
      target.lne_treeframe = null;
      lnePhotocollageView.setOnClickListener(null);
      target.lne_photocollage = null;
      lnePhotoframeView.setOnClickListener(null);
      target.lne_photoframe = null;
      target.img_menu = null;
    }
  }
}
