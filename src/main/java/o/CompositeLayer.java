/*
 * Groups a list of child contents under one optional animated transform so the group can act as a
 * single drawable, path source and keyed node. Children come either from content models, with
 * nulls dropped, or from a list given directly. Their order matters: drawing, path building and
 * bounds all walk the children from last to first, while key-path resolution walks them from first
 * to last. When a transform is present, draw and getBounds pre-concatenate it onto the incoming
 * matrix, and draw also scales alpha by its opacity. The transform notifies this group on each
 * change, and the group then invalidates the drawable.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

public class CompositeLayer implements RenderableContent, PathContent, PropertyAnimation.Listener, KeyedElement {
    /**
     * Scratch rectangle for the offscreen layer area in draw, reset to empty before each use.
     */
    private final RectF bounds;
    /**
     * Receives each child's bounds in getBounds before they are unioned into the caller's
     * rectangle.
     */
    private final RectF childBounds;
    private final LottieDrawable drawable;
    private final boolean hidden;
    /**
     * Shared scratch matrix that getPath, draw and getBounds each overwrite and that
     * getTransformMatrix may return, so a returned reference does not stay stable.
     */
    private final Matrix matrix;
    private final String name;
    private final Paint paint;
    /**
     * Reused by getPath, so the Path it returns changes on the next call.
     */
    private final Path path;
    /**
     * Built lazily by getPathContents and then kept.
     */
    private List<PathContent> pathContents;
    private final List<Content> contents;
    /**
     * Null when the items hold no TransformModel; each use then falls back to an identity matrix
     * or the incoming matrix.
     */
    private TransformAnimation transform;

    /**
     * Converts each model in order and drops those whose toContent returns null, so the result can
     * be shorter than the input.
     */
    private static List<Content> createContents(LottieDrawable lottieDrawable, Layer layer, List<ContentModel> list) {
        ArrayList arrayList = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            Content content = list.get(i).toContent(lottieDrawable, layer);
            if (content != null) {
                arrayList.add(content);
            }
        }
        return arrayList;
    }

    /**
     * Returns the first TransformModel in the list, ignoring any later ones, or null when there is
     * none.
     */
    static TransformModel findTransform(List<ContentModel> list) {
        for (int i = 0; i < list.size(); i++) {
            ContentModel model = list.get(i);
            if (model instanceof TransformModel) {
                return (TransformModel) model;
            }
        }
        return null;
    }

    public CompositeLayer(LottieDrawable lottieDrawable, Layer layer, ShapeGroup shapeGroup) {
        this(lottieDrawable, layer, shapeGroup.getName(), shapeGroup.isHidden(), createContents(lottieDrawable, layer, shapeGroup.getItems()), findTransform(shapeGroup.getItems()));
    }

    CompositeLayer(LottieDrawable lottieDrawable, Layer layer, String name, boolean hidden, List<Content> list, TransformModel transformModel) {
        int findLastIndex;
        this.paint = new LayerPaint();
        this.bounds = new RectF();
        this.matrix = new Matrix();
        this.path = new Path();
        this.childBounds = new RectF();
        this.name = name;
        this.drawable = lottieDrawable;
        this.hidden = hidden;
        this.contents = list;
        // An attached transform registers this group as its listener, so each change reaches
        // onChanged and invalidates the drawable.
        if (transformModel != null) {
            this.transform = transformModel.createAnimation();
            this.transform.attachTo(layer);
            this.transform.addListener(this);
        }
        // Consumers are gathered from last to first and then absorbed from the end of that list,
        // so absorb runs in the original order: for [A*, B, C*] the gathered list is [C, A], and A
        // absorbs before C.
        ArrayList arrayList = new ArrayList();
        for (findLastIndex = list.size() - 1; findLastIndex >= 0; findLastIndex--) {
            Content content = list.get(findLastIndex);
            if (content instanceof ContentConsumer) {
                arrayList.add((ContentConsumer) content);
            }
        }
        // Each consuming content gets an iterator over all contents, positioned at the end.
        for (findLastIndex = arrayList.size() - 1; findLastIndex >= 0; findLastIndex--) {
            ((ContentConsumer) arrayList.get(findLastIndex)).absorb(list.listIterator(list.size()));
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void onChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> list, List<Content> list2) {
        // Each child, taken from last to first, gets one growing list that starts with the
        // incoming contents plus the children after it, and also the children before it; for
        // children A, B, C, C gets ([in], [A, B]), B gets ([in, C], [A]) and A gets ([in, C, B],
        // []).
        ArrayList arrayList = new ArrayList(list.size() + this.contents.size());
        arrayList.addAll(list);
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Content content = this.contents.get(size);
            content.setContents(arrayList, this.contents.subList(0, size));
            arrayList.add(content);
        }
    }

    List<PathContent> getPathContents() {
        // Computed on the first call from the PathContent children in list order, then reused.
        if (this.pathContents == null) {
            this.pathContents = new ArrayList();
            for (int i = 0; i < this.contents.size(); i++) {
                Content content = this.contents.get(i);
                if (content instanceof PathContent) {
                    this.pathContents.add((PathContent) content);
                }
            }
        }
        return this.pathContents;
    }

    Matrix getTransformMatrix() {
        // Without a transform this resets and returns the shared scratch matrix, which later calls
        // to draw, getPath or getBounds overwrite.
        TransformAnimation transformAnimation = this.transform;
        if (transformAnimation != null) {
            return transformAnimation.getMatrix();
        }
        this.matrix.reset();
        return this.matrix;
    }

    @Override
    public Path getPath() {
        // Only the group's own transform applies here, not a parent matrix, and a hidden group
        // yields an empty path.
        this.matrix.reset();
        TransformAnimation transformAnimation = this.transform;
        if (transformAnimation != null) {
            this.matrix.set(transformAnimation.getMatrix());
        }
        this.path.reset();
        if (this.hidden) {
            return this.path;
        }
        // Children are added from last to first, each mapped through the group matrix.
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Content content = this.contents.get(size);
            if (content instanceof PathContent) {
                this.path.addPath(((PathContent) content).getPath(), this.matrix);
            }
        }
        return this.path;
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int alpha) {
        if (this.hidden) {
            return;
        }
        // The working matrix is the parent matrix with the group transform pre-concatenated, so
        // child coordinates pass through the group transform before the parent one.
        this.matrix.set(matrix);
        TransformAnimation transformAnimation = this.transform;
        if (transformAnimation != null) {
            this.matrix.preConcat(transformAnimation.getMatrix());
            // A missing opacity counts as 100, and the divide and multiply by 255 cancel up to
            // float rounding; opacity 50 with alpha 200 gives about 100, truncated to int.
            int intValue = (int) ((((this.transform.getOpacity() == null ? 100 : this.transform.getOpacity().getValue().intValue()) / 100.0f) * alpha) / 255.0f * 255.0f);
            alpha = intValue;
        }
        // Children are drawn into an offscreen layer so the group alpha is applied once.
        boolean useLayer = this.drawable.onXdkEvent() && hasMultipleContents() && alpha != 255;
        if (useLayer) {
            // Layer bounds start empty and are widened by the children's bounds, and the alpha is
            // set on the layer paint.
            this.bounds.set(0.0f, 0.0f, 0.0f, 0.0f);
            getBounds(this.bounds, this.matrix, true);
            this.paint.setAlpha(alpha);
            LayerUtils.saveLayer(canvas, this.bounds, this.paint);
        }
        // Inside the layer the children draw at full alpha, because the layer paint already
        // carries the group alpha; applying it to both would dim the group twice.
        if (useLayer) {
            alpha = 255;
        }
        // The last child is drawn first, so the child at index 0 ends up on top.
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Content content = this.contents.get(size);
            if (content instanceof RenderableContent) {
                ((RenderableContent) content).draw(canvas, this.matrix, alpha);
            }
        }
        // The canvas is restored only when the layer branch ran.
        if (useLayer) {
            canvas.restore();
        }
    }

    /**
     * Counts RenderableContent children and stops at the second one, so it returns true only for
     * two or more.
     */
    private boolean hasMultipleContents() {
        int count = 0;
        for (int i2 = 0; i2 < this.contents.size(); i2++) {
            if ((this.contents.get(i2) instanceof RenderableContent) && (count = count + 1) >= 2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void getBounds(RectF rectF, Matrix matrix, boolean applyParents) {
        // The caller's rectangle is only unioned into and never cleared here, so the caller must
        // set it first; draw resets it to empty.
        this.matrix.set(matrix);
        TransformAnimation transformAnimation = this.transform;
        if (transformAnimation != null) {
            this.matrix.preConcat(transformAnimation.getMatrix());
        }
        // childBounds is cleared once, and each child writes its bounds into it before the union.
        this.childBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Content content = this.contents.get(size);
            if (content instanceof RenderableContent) {
                ((RenderableContent) content).getBounds(this.childBounds, this.matrix, applyParents);
                rectF.union(this.childBounds);
            }
        }
    }

    @Override
    public void resolvePath(ElementPath keyPath, int depth, List<ElementPath> results, ElementPath currentPath) {
        // A group named "__container" is transparent: it is never appended to the path or added to
        // the results, yet its children are still searched even when the key path does not match
        // it.
        if (keyPath.matches(getName(), depth) || "__container".equals(getName())) {
            if (!"__container".equals(getName())) {
                currentPath = currentPath.append(getName());
                if (keyPath.fullyMatches(getName(), depth)) {
                    results.add(currentPath.resolve(this));
                }
            }
            if (keyPath.shouldDescend(getName(), depth)) {
                // Children are searched at the depth the key path reports after consuming this
                // name.
                int childDepth = depth + keyPath.depthIncrement(getName(), depth);
                for (int i2 = 0; i2 < this.contents.size(); i2++) {
                    Content content = this.contents.get(i2);
                    if (content instanceof KeyedElement) {
                        ((KeyedElement) content).resolvePath(keyPath, childDepth, results, currentPath);
                    }
                }
            }
        }
    }

    @Override
    public <T> void setValueCallback(T property, ValueCallback<T> callback) {
        // Callbacks reach only the transform's properties; without a transform they are ignored.
        TransformAnimation transformAnimation = this.transform;
        if (transformAnimation != null) {
            transformAnimation.applyValueCallback(property, callback);
        }
    }
}
