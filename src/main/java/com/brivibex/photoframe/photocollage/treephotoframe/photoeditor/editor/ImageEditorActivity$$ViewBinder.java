/*
 * Binds the views of ImageEditorActivity's layout to the activity's fields and wires up its back
 * and done buttons, using ButterKnife's ViewBinder interface. bind finds each view by id in the
 * source, casts it to the field's type and stores it on the target. It then returns an
 * InnerUnbinder that holds the target and the two clickable views. Calling unbind on that object
 * nulls every bound field and removes both click listeners, and it can succeed only once for each
 * bind.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.editor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;

/**
 * T is bounded by ImageEditorActivity, so every field assigned in bind can be reached on the
 * target.
 */
public class ImageEditorActivity$$ViewBinder<T extends ImageEditorActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that the back and done views can be stored on it as
        // they are found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with an error quoting the description string when the id is
        // absent from the layout, so every view bound here must exist; castView then checks the
        // view against the field's type.
        target.llBlur = finder.castView(finder.findRequiredView(source, R.id.ll_blur_3d,
                "field 'llBlur'"), R.id.ll_blur_3d, "field 'llBlur'");
        target.llChangePhoto = finder.castView(finder.findRequiredView(source, R.id.ll_change_photo_3d,
                "field 'llChangePhoto'"), R.id.ll_change_photo_3d, "field 'llChangePhoto'");
        target.llContrast = finder.castView(finder.findRequiredView(source, R.id.ll_contrast_3d,
                "field 'llContrast'"), R.id.ll_contrast_3d, "field 'llContrast'");
        target.llEffect = finder.castView(finder.findRequiredView(source, R.id.ll_effect_3d,
                "field 'llEffect'"), R.id.ll_effect_3d, "field 'llEffect'");
        target.llFlip = finder.castView(finder.findRequiredView(source, R.id.ll_flip_3d,
                "field 'llFlip'"), R.id.ll_flip_3d, "field 'llFlip'");
        target.llOverlay = finder.castView(finder.findRequiredView(source, R.id.ll_overlay_3d,
                "field 'llOverlay'"), R.id.ll_overlay_3d, "field 'llOverlay'");
        target.llReset = finder.castView(finder.findRequiredView(source, R.id.ll_reset_3d,
                "field 'llReset'"), R.id.ll_reset_3d, "field 'llReset'");
        target.llRotate = finder.castView(finder.findRequiredView(source, R.id.ll_rotate_3d,
                "field 'llRotate'"), R.id.ll_rotate_3d, "field 'llRotate'");
        target.llSeekBarBlur = finder.castView(finder.findRequiredView(source, R.id.ll_sb_blur,
                "field 'llSeekBarBlur'"), R.id.ll_sb_blur, "field 'llSeekBarBlur'");
        target.llSeekBarContrast = finder.castView(finder.findRequiredView(source, R.id.ll_sb_contrast,
                "field 'llSeekBarContrast'"), R.id.ll_sb_contrast, "field 'llSeekBarContrast'");
        target.llSeekBarSharpen = finder.castView(finder.findRequiredView(source, R.id.ll_sb_sharpen,
                "field 'llSeekBarSharpen'"), R.id.ll_sb_sharpen, "field 'llSeekBarSharpen'");
        target.llSharpen = finder.castView(finder.findRequiredView(source, R.id.ll_sharpen_3d,
                "field 'llSharpen'"), R.id.ll_sharpen_3d, "field 'llSharpen'");
        target.mPhotoEditor = finder.castView(finder.findRequiredView(source, R.id.iv_editor,
                "field 'mPhotoEditor'"), R.id.iv_editor, "field 'mPhotoEditor'");
        target.mRvOverlay = finder.castView(finder.findRequiredView(source, R.id.rv_overlay,
                "field 'mRvOverlay'"), R.id.rv_overlay, "field 'mRvOverlay'");
        target.mSeekBarBlur = finder.castView(finder.findRequiredView(source, R.id.sb_blur,
                "field 'mSeekBarBlur'"), R.id.sb_blur, "field 'mSeekBarBlur'");
        target.mSeekBarContrast = finder.castView(finder.findRequiredView(source, R.id.sb_contrast,
                "field 'mSeekBarContrast'"), R.id.sb_contrast, "field 'mSeekBarContrast'");
        target.mSeekBarSharpen = finder.castView(finder.findRequiredView(source, R.id.sb_sharpen,
                "field 'mSeekBarSharpen'"), R.id.sb_sharpen, "field 'mSeekBarSharpen'");
        // The back view is fetched once and used three ways: it is assigned to its field, kept on
        // the unbinder, and given a click listener that calls backEditor.
        View backView = finder.findRequiredView(source, R.id.fl_back_editor,
                "field 'fl_back_editor' and method 'backEditor'");
        target.fl_back_editor = finder.castView(backView, R.id.fl_back_editor, "field 'fl_back_editor'");
        unbinder.flBackEditorView = backView;
        // The debouncing listener drops further taps until the main thread has run again after the
        // first tap, so a quick double tap calls backEditor once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.backEditor();
            }
        });
        // Same pattern as the back view: the listener calls doneEditor, and the view is kept so
        // that unbind can detach the listener.
        View doneView = finder.findRequiredView(source, R.id.fl_done_editor,
                "field 'fl_done_editor' and method 'doneEditor'");
        target.fl_done_editor = finder.castView(doneView, R.id.fl_done_editor, "field 'fl_done_editor'");
        unbinder.flDoneEditorView = doneView;
        doneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doneEditor();
            }
        });
        target.gpuimageview = finder.castView(finder.findRequiredView(source, R.id.gpuimageview,
                "field 'gpuimageview'"), R.id.gpuimageview, "field 'gpuimageview'");
        target.lnr_filter = finder.castView(finder.findRequiredView(source, R.id.lnr_filter,
                "field 'lnr_filter'"), R.id.lnr_filter, "field 'lnr_filter'");
        target.lnr_subefcet_container = finder.castView(finder.findRequiredView(source,
                R.id.lnr_subefcet_container, "field 'lnr_subefcet_container'"), R.id.lnr_subefcet_container,
                "field 'lnr_subefcet_container'");
        target.recyclerViewEffect = finder.castView(finder.findRequiredView(source,
                R.id.effect_RecyclerView, "field 'recyclerViewEffect'"), R.id.effect_RecyclerView,
                "field 'recyclerViewEffect'");
        target.recyclerView_subeffect = finder.castView(finder.findRequiredView(source,
                R.id.recyclerView_subeffect, "field 'recyclerView_subeffect'"), R.id.recyclerView_subeffect,
                "field 'recyclerView_subeffect'");
        // The caller must keep this unbinder in order to release the views later.
        return unbinder;
    }

    /**
     * This is an overridable hook, so a subclass can return its own InnerUnbinder that clears
     * further fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind runs, plus the two views whose click listeners bind installed.
     */
    protected static class InnerUnbinder<T extends ImageEditorActivity> implements Unbinder {
        View flBackEditorView;
        View flDoneEditorView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Clearing target after the first call makes any second call throw, so the bindings
            // are released only once.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

        /**
         * Runs while the target is still set; it nulls the same fields that bind assigned and
         * removes both click listeners, so the activity no longer holds any bound view.
         */
        protected void unbind(T target) {
            target.llBlur = null;
            target.llChangePhoto = null;
            target.llContrast = null;
            target.llEffect = null;
            target.llFlip = null;
            target.llOverlay = null;
            target.llReset = null;
            target.llRotate = null;
            target.llSeekBarBlur = null;
            target.llSeekBarContrast = null;
            target.llSeekBarSharpen = null;
            target.llSharpen = null;
            target.mPhotoEditor = null;
            target.mRvOverlay = null;
            target.mSeekBarBlur = null;
            target.mSeekBarContrast = null;
            target.mSeekBarSharpen = null;
            // The listeners are removed through the views stored on the unbinder, because the
            // target's matching fields are being nulled at the same time.
            flBackEditorView.setOnClickListener(null);
            target.fl_back_editor = null;
            flDoneEditorView.setOnClickListener(null);
            target.fl_done_editor = null;
            target.gpuimageview = null;
            target.lnr_filter = null;
            target.lnr_subefcet_container = null;
            target.recyclerViewEffect = null;
            target.recyclerView_subeffect = null;
        }
    }
}
