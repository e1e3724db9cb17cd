/*
 * Binds the single overlay thumbnail ImageView of an OverlayoutHolder row to its iv_overlay field,
 * following ButterKnife's ViewBinder contract. bind looks up the required view by id and returns
 * an unbinder that clears the field on unbind; a second unbind throws because the target reference
 * is dropped after the first.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.editor;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;

public class ImageEditorActivity$OverlayAdapter$OverlayoutHolder$$ViewBinder<T extends ImageEditorActivity.OverlayAdapter.OverlayoutHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.iv_overlay = finder.castView(finder.findRequiredView(source, R.id.iv_overlay, "field 'iv_overlay'"), R.id.iv_overlay, "field 'iv_overlay'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ImageEditorActivity.OverlayAdapter.OverlayoutHolder>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Nulling target after the first call turns a repeated unbind into an
            // IllegalStateException.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.iv_overlay = null;
        }
    }
}
