/*
 * Looks up every view the photo frame screen needs through the supplied Finder and casts each one
 * into the matching field of the target activity. It attaches debounced click listeners that
 * forward to target.back() for the back button and to target.onItemClick(view) for the tool
 * buttons. bind returns an InnerUnbinder that remembers each view given a listener, so a later
 * unbind can detach those listeners and null every field this binder set. The unbinder works only
 * once: a second unbind call throws IllegalStateException.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoFrameModule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;

/**
 * Typed on T so the same binding also serves subclasses of PhotoFrameActivity; every field it
 * assigns has to be reachable from this class, so none of them can be private.
 */
public class PhotoFrameActivity$$ViewBinder<T extends PhotoFrameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the id is absent from the layout; the
    // description string only names the binding in that failure's message.
    view = finder.findRequiredView(source, R.id.fl_back_collage, "field 'fl_back_collage' and method 'back'");
    target.fl_back_collage = finder.castView(view, R.id.fl_back_collage, "field 'fl_back_collage'");
    // Kept on the unbinder as a plain View so unbind can still remove the listener after the
    // activity's field has been nulled.
    unbinder.flBackCollageView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
    // Views without a click method are looked up and cast in one expression and are not stored in
    // the unbinder, because unbinding only has to null their fields.
    target.ivAdd = finder.castView(finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd'"), R.id.ivAdd, "field 'ivAdd'");
    target.ivEditor = finder.castView(finder.findRequiredView(source, R.id.ivEditor, "field 'ivEditor'"), R.id.ivEditor, "field 'ivEditor'");
    target.ivFrame = finder.castView(finder.findRequiredView(source, R.id.ivFrame, "field 'ivFrame'"), R.id.ivFrame, "field 'ivFrame'");
    target.rlMain = finder.castView(finder.findRequiredView(source, R.id.rlMain, "field 'rlMain'"), R.id.rlMain, "field 'rlMain'");
    target.rvFilter = finder.castView(finder.findRequiredView(source, R.id.rv_filter, "field 'rvFilter'"), R.id.rv_filter, "field 'rvFilter'");
    target.rvFrame = finder.castView(finder.findRequiredView(source, R.id.rv_frame, "field 'rvFrame'"), R.id.rv_frame, "field 'rvFrame'");
    target.rvOverlay = finder.castView(finder.findRequiredView(source, R.id.rv_overlay, "field 'rvOverlay'"), R.id.rv_overlay, "field 'rvOverlay'");
    // Every tool button from here on shares onItemClick and passes the tapped view, so the
    // activity tells the buttons apart by the view it receives.
    view = finder.findRequiredView(source, R.id.txtChangePhoto, "field 'txtChangePhoto' and method 'onItemClick'");
    target.txtChangePhoto = finder.castView(view, R.id.txtChangePhoto, "field 'txtChangePhoto'");
    unbinder.txtChangePhotoView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtFilter, "field 'txtFilter' and method 'onItemClick'");
    target.txtFilter = finder.castView(view, R.id.txtFilter, "field 'txtFilter'");
    unbinder.txtFilterView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtFlip, "field 'txtFlip' and method 'onItemClick'");
    target.txtFlip = finder.castView(view, R.id.txtFlip, "field 'txtFlip'");
    unbinder.txtFlipView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtFrame, "field 'txtFrame' and method 'onItemClick'");
    target.txtFrame = finder.castView(view, R.id.txtFrame, "field 'txtFrame'");
    unbinder.txtFrameView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtRotate, "field 'txtRotate' and method 'onItemClick'");
    target.txtRotate = finder.castView(view, R.id.txtRotate, "field 'txtRotate'");
    unbinder.txtRotateView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtSplash, "field 'txtSplash' and method 'onItemClick'");
    target.txtSplash = finder.castView(view, R.id.txtSplash, "field 'txtSplash'");
    unbinder.txtSplashView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtStatus, "field 'txtStatus' and method 'onItemClick'");
    target.txtStatus = finder.castView(view, R.id.txtStatus, "field 'txtStatus'");
    unbinder.txtStatusView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtSticker, "field 'txtSticker' and method 'onItemClick'");
    target.txtSticker = finder.castView(view, R.id.txtSticker, "field 'txtSticker'");
    unbinder.txtStickerView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onItemClick(p0);
        }
      });
    // The sticker container is bound only as a field and gets no listener.
    target.frameLayoutSticker = finder.castView(finder.findRequiredView(source, R.id.sticker_grid_fragment_container, "field 'frameLayoutSticker'"), R.id.sticker_grid_fragment_container, "field 'frameLayoutSticker'");
    view = finder.findRequiredView(source, R.id.btnAdd1, "field 'btnAdd1' and method 'onItemClick'");
    target.btnAdd1 = finder.castView(view, R.id.btnAdd1, "field 'btnAdd1'");
    unbinder.btnAdd1View = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onItemClick(p0);
        }
      });
    // The field name and the layout id differ here: fl_done_editor holds the view found under
    // R.id.fl_save_collage.
    target.fl_done_editor = finder.castView(finder.findRequiredView(source, R.id.fl_save_collage, "field 'fl_done_editor'"), R.id.fl_save_collage, "field 'fl_done_editor'");
    target.txt_header = finder.castView(finder.findRequiredView(source, R.id.txt_header, "field 'txt_header'"), R.id.txt_header, "field 'txt_header'");
    target.lnr_filter = finder.castView(finder.findRequiredView(source, R.id.lnr_filter, "field 'lnr_filter'"), R.id.lnr_filter, "field 'lnr_filter'");
    target.lnr_subefcet_container = finder.castView(finder.findRequiredView(source, R.id.lnr_subefcet_container, "field 'lnr_subefcet_container'"), R.id.lnr_subefcet_container, "field 'lnr_subefcet_container'");
    target.recyclerViewEffect = finder.castView(finder.findRequiredView(source, R.id.effect_RecyclerView, "field 'recyclerViewEffect'"), R.id.effect_RecyclerView, "field 'recyclerViewEffect'");
    target.recyclerView_subeffect = finder.castView(finder.findRequiredView(source, R.id.recyclerView_subeffect, "field 'recyclerView_subeffect'"), R.id.recyclerView_subeffect, "field 'recyclerView_subeffect'");
    target.lnr_seek_brightness = finder.castView(finder.findRequiredView(source, R.id.lnr_seek_brightness, "field 'lnr_seek_brightness'"), R.id.lnr_seek_brightness, "field 'lnr_seek_brightness'");
    target.seek_bar_adjustment = finder.castView(finder.findRequiredView(source, R.id.seek_bar_adjustment, "field 'seek_bar_adjustment'"), R.id.seek_bar_adjustment, "field 'seek_bar_adjustment'");
    // ll_adjust_3d has a click method but no field, so the unbinder's llAdjust3dView is the only
    // reference kept to it.
    view = finder.findRequiredView(source, R.id.ll_adjust_3d, "method 'onItemClick'");
    unbinder.llAdjust3dView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onItemClick(p0);
        }
      });
    // Returned so the caller can release everything bound above with a single unbind() call.
    return unbinder;
  }

  /**
   * Overridable factory hook: a binder for a subclass can return its own InnerUnbinder subclass
   * that also clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the listener-bearing views between bind and unbind; fields without
   * listeners are reached through the target instead.
   */
  protected static class InnerUnbinder<T extends PhotoFrameActivity> implements Unbinder {
    /**
     * Becomes null after the first unbind and doubles as the already-unbound flag.
     */
    private T target;

    View flBackCollageView;

    View txtChangePhotoView;

    View txtFilterView;

    View txtFlipView;

    View txtFrameView;

    View txtRotateView;

    View txtSplashView;

    View txtStatusView;

    View txtStickerView;

    View btnAdd1View;

    View llAdjust3dView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice is treated as misuse and fails fast instead of touching the views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected even if the unbinder itself is still
      // held.
      target = null;
    }

    /**
     * Clears in the same order that bind assigned: for each view with a listener the listener is
     * removed first, then the field is nulled. It is reached through unbind(), which guarantees
     * target is non-null.
     */
    protected void unbind(T target) {
      flBackCollageView.setOnClickListener(null);
      target.fl_back_collage = null;
      target.ivAdd = null;
      target.ivEditor = null;
      target.ivFrame = null;
      target.rlMain = null;
      target.rvFilter = null;
      target.rvFrame = null;
      target.rvOverlay = null;
      txtChangePhotoView.setOnClickListener(null);
      target.txtChangePhoto = null;
      txtFilterView.setOnClickListener(null);
      target.txtFilter = null;
      txtFlipView.setOnClickListener(null);
      target.txtFlip = null;
      txtFrameView.setOnClickListener(null);
      target.txtFrame = null;
      txtRotateView.setOnClickListener(null);
      target.txtRotate = null;
      txtSplashView.setOnClickListener(null);
      target.txtSplash = null;
      txtStatusView.setOnClickListener(null);
      target.txtStatus = null;
      txtStickerView.setOnClickListener(null);
      target.txtSticker = null;
      target.frameLayoutSticker = null;
      btnAdd1View.setOnClickListener(null);
      target.btnAdd1 = null;
      target.fl_done_editor = null;
      target.txt_header = null;
      target.lnr_filter = null;
      target.lnr_subefcet_container = null;
      target.recyclerViewEffect = null;
      target.recyclerView_subeffect = null;
      target.lnr_seek_brightness = null;
      target.seek_bar_adjustment = null;
      // The ll_adjust_3d view has no field on the activity, so only its listener is cleared.
      llAdjust3dView.setOnClickListener(null);
    }
  }
}
