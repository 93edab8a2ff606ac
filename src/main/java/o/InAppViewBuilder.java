/*
 * Turns a parsed tree of layout nodes into Android views, and walks that tree for the assets it
 * needs. createRootView themes the context and hands the root node to createView. createView
 * switches on each node's type string, recurses into children, and returns null whenever any node
 * in the subtree cannot be built, so one failure drops the whole layout. The size, margin,
 * padding, gravity and text helpers write into a view's layout params, so each view gets its
 * params before they run. The collect methods scan the same tree for placeholders, asset URLs,
 * fonts and videos, and the build overloads wrap widget payloads and flow steps in a RenderContext
 * whose tag, mode and placeholder values drive events and text. Story overlays take a separate
 * path through buildComponent, which builds fixed-look buttons, texts and columns from
 * SmartComponent trees.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import internal.WidgetLoadCallback;
import internal.WidgetPayload;
import o.FlowEvents.EventHandler;
import so.plotline.insights.FlowViews.VideoFlowView;

/**
 * Builds Android Views from a parsed ViewNode tree.
 * <p>
 * Call {@link #createRootView(Context, RenderContext, EventHandler)} to build
 * the root from a {@link RenderContext}.
 */
public class InAppViewBuilder {

    // -----------------------------------------------------------------------
    // Public entry point
    // -----------------------------------------------------------------------

    /**
     * Builds the root view for an in-app flow layout.
     *
     * @param context Android context.
     * @param ctx     Render context containing the parsed root node.
     * @param handler Event handler for click/view events.
     * @return The constructed root view (composes close button, etc.).
     */
    @Nullable
    public static View createRootView(Context context, RenderContext ctx, EventHandler handler) {
        // The root node is kept on the render context as parent; createView later compares each
        // container to it by reference to decide where the close button goes.
        ViewNode parent = ctx.parent;
        // Wrapping the caller's context in the modal style makes every view created below take its
        // default attributes from that theme rather than from the host's.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, PlotlineResources.StyleResources.plotline_modal);
        // isVideoChild is false because the root is never a video overlay, so a root CONTAINER
        // gets LinearLayout params carrying the node's weight.
        return createView(contextThemeWrapper, parent, ctx, handler, false);
    }

    // -----------------------------------------------------------------------
    // Core public API
    // -----------------------------------------------------------------------

    /**
     * Collects all placeholders found in the node tree (TEXT and BUTTON content).
     *
     * @param node Root node to scan.
     * @return List of placeholder variable names.
     */
    public static List<String> collectPlaceholders(ViewNode node) {
        // Pre-order: a node's own keys come before its children's, and a key found in two nodes
        // appears twice.
        List<String> placeholders = new ArrayList<>();
        // Only TEXT and BUTTON content is scanned, the same two types whose content createView
        // passes through resolvePlaceholders.
        if (node.type.equals("TEXT") || node.type.equals("BUTTON")) {
            placeholders.addAll(ViewUtils2.extractUserKeys(node.content));
        }
        for (ViewNode child : node.children) {
            placeholders.addAll(collectPlaceholders(child));
        }
        return placeholders;
    }

    /**
     * Collects all remote asset URLs (images and video assets) found in the tree.
     *
     * @param node Root node to scan.
     * @return List of URLs.
     */
    public static List<String> collectImageUrls(ViewNode node) {
        // URLs are gathered per node in a fixed order and duplicates are kept, so two images with
        // the same URL yield two entries.
        List<String> imageUrls = new ArrayList<>();

        // For both image types the content field is the URL, the same value createView hands to
        // loadImageInto.
        if (node.type.equals("IMAGE") || node.type.equals("SHAPEABLEIMAGE")) {
            imageUrls.add(node.content);
        }
        // Video assets
        if (node.type.equals("VIDEO") && node.videoSettings != null) {
            // Each optional video asset is added only when present and non-empty, in the order
            // video, poster, subtitle, caption, expand, collapse; a VIDEO node without settings
            // adds nothing of its own, but its children are still scanned.
            if (node.videoSettings.videoUrl != null && !node.videoSettings.videoUrl.isEmpty()) {
                imageUrls.add(node.videoSettings.videoUrl);
            }
            if (node.videoSettings.posterUrl != null && !node.videoSettings.posterUrl.isEmpty()) {
                imageUrls.add(node.videoSettings.posterUrl);
            }
            if (node.videoSettings.subtitleUrl != null && !node.videoSettings.subtitleUrl.isEmpty()) {
                imageUrls.add(node.videoSettings.subtitleUrl);
            }
            if (node.videoSettings.captionUrl != null && !node.videoSettings.captionUrl.isEmpty()) {
                imageUrls.add(node.videoSettings.captionUrl);
            }
            if (!node.videoSettings.expandUrl.isEmpty()) {
                imageUrls.add(node.videoSettings.expandUrl);
            }
            if (!node.videoSettings.collapseUrl.isEmpty()) {
                imageUrls.add(node.videoSettings.collapseUrl);
            }
        }

        // Children are scanned after the node itself, so a video's assets come before those of its
        // overlay child.
        for (ViewNode child : node.children) {
            imageUrls.addAll(collectImageUrls(child));
        }
        return imageUrls;
    }

    /**
     * Collects all FontSpecs from the tree.
     *
     * @param node Root node to scan.
     * @return List of FontSpec objects.
     */
    public static List<FontSpec> collectFontSpecs(ViewNode node) {
        List<FontSpec> specs = new ArrayList<>();
        // A node without a style ends the scan there: neither it nor any of its descendants
        // contributes a spec.
        if (node.style == null) {
            return specs;
        }
        // A spec is built from every styled node but kept only when it names a font family, so a
        // node with plain styling adds nothing while its children are still visited.
        FontSpec spec = new FontSpec(node.style);
        if (spec.hasFontFamily()) {
            specs.add(spec);
        }
        for (ViewNode child : node.children) {
            specs.addAll(collectFontSpecs(child));
        }
        return specs;
    }

    /**
     * Collects all VIDEO nodes that have video settings and content.
     *
     * @param node Root node.
     * @return List of ViewNodes of type VIDEO.
     */
    public static List<ViewNode> collectVideos(ViewNode node) {
        List<ViewNode> videos = new ArrayList<>();
        // A VIDEO node counts when it has both settings and content; createView also drops hidden
        // videos and every video on API 23 and below, so this list can include videos that are
        // never rendered.
        if (node.type.equals("VIDEO") && node.videoSettings != null && node.content != null) {
            videos.add(node);
        }
        for (ViewNode child : node.children) {
            videos.addAll(collectVideos(child));
        }
        return videos;
    }

    /**
     * Finds the VideoFlowView within a view hierarchy.
     * Returns null if not found.
     */
    @Nullable
    public static VideoFlowView findVideoFlowView(View root) {
        // A null root, or a null child from getChildAt, ends that branch with no result.
        if (root == null) {
            return null;
        }
        if (root instanceof VideoFlowView) {
            return (VideoFlowView) root;
        }
        // Depth-first in child order: the first VideoFlowView reached is returned, even when a
        // later sibling subtree holds another.
        if (root instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) root;
            for (int i = 0; i < vg.getChildCount(); i++) {
                VideoFlowView found = findVideoFlowView(vg.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // -----------------------------------------------------------------------
    // Event dispatch helpers
    // -----------------------------------------------------------------------

    public static void dispatchClick(EventHandler handler, RenderContext ctx, ViewNode node) {
        // Each of the five dispatch helpers does nothing when handler is null. Arguments go in the
        // order tag, event name, param, value, extra, then the two flags the WEBVIEW lambda names
        // withContext and preserve. node.clickAction is read unchecked, so callers must pass a
        // node that has one.
        if (handler != null) {
            handler.dispatch(ctx.tag,
                    node.clickAction.eventName, node.clickAction.eventParam,
                    node.clickAction.eventValue, node.clickAction.eventExtra,
                    true, false);
        }
    }

    /**
     * Sends exactly the same arguments as dispatchClick: the node's click action with withContext
     * true and preserve false.
     */
    public static void dispatchClickAlt(EventHandler handler, RenderContext ctx, ViewNode node) {
        if (handler != null) {
            handler.dispatch(ctx.tag,
                    node.clickAction.eventName, node.clickAction.eventParam,
                    node.clickAction.eventValue, node.clickAction.eventExtra,
                    true, false);
        }
    }

    /**
     * Same event fields as dispatchClick, but with withContext false.
     */
    public static void dispatchPlain(EventHandler handler, RenderContext ctx, ViewNode node) {
        if (handler != null) {
            handler.dispatch(ctx.tag,
                    node.clickAction.eventName, node.clickAction.eventParam,
                    node.clickAction.eventValue, node.clickAction.eventExtra,
                    false, false);
        }
    }

    /**
     * Sends only the render context's tag, with every event field null, withContext true and
     * preserve false.
     */
    public static void dispatchTagOnly(EventHandler handler, RenderContext ctx) {
        if (handler != null) {
            handler.dispatch(ctx.tag, null, null, null, null, true, false);
        }
    }

    /**
     * Like dispatchTagOnly, but with preserve set to true.
     */
    public static void dispatchTagOnlyPreserved(EventHandler handler, RenderContext ctx) {
        if (handler != null) {
            handler.dispatch(ctx.tag, null, null, null, null, true, true);
        }
    }

    // -----------------------------------------------------------------------
    // View factory
    // -----------------------------------------------------------------------

    /**
     * Builds the view for a node and its children. Returns null when the node
     * (or any required child) cannot be rendered.
     *
     * @param isVideoChild true when the view is placed over a video and needs FrameLayout params.
     */
    @Nullable
    public static View createView(Context context, ViewNode node, RenderContext ctx,
                                  EventHandler handler, boolean isVideoChild) {
        // style is read without a null check by CONTAINER, GRID, IMAGE and SHAPEABLEIMAGE, and by
        // applyTextStyle for TEXT and BUTTON, so nodes of those types need a parsed style.
        ElementStyle style = node.style;

        // Each case builds one view type; an unlisted type falls through to the final return null.
        // Containers give up when a child returns null, so a null from any node removes every
        // enclosing CONTAINER, GRID, CAROUSEL and VIDEO, up to the root.
        switch (node.type) {
            case "BUTTON":
                MaterialTextView button = new MaterialTextView(context);
                // Wrap-content params carrying the node's weight; applySize then overrides width
                // and height when the node sets them.
                LinearLayout.LayoutParams layoutParamsButton = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        node.weight.intValue()
                );
                // Params must be attached before applySize, which writes through getLayoutParams
                // and would otherwise find none.
                button.setLayoutParams(layoutParamsButton);
                applySize(button, node.width.intValue(), node.height.intValue());

                // A null resolution discards the button and, with it, every ancestor container.
                String resolvedButtonText = resolvePlaceholders(node.content, ctx);
                if (resolvedButtonText == null) {
                    return null;
                }
                applyTextStyle(context, node, style, button, resolvedButtonText);

                // This params object is the one already attached to the button, so margins and
                // gravity written into it afterwards still apply.
                applyMarginsAndPadding(button, layoutParamsButton, node);
                layoutParamsButton.gravity = InAppViewBuilder.toGravity(node.gravity);

                // Every button is clickable: with a click action it gets ResultClickListener built
                // from the node, otherwise ErrorClickListener built from the context alone.
                if (node.clickAction != null) {
                    button.setOnClickListener(new ResultClickListener(handler, ctx, node));
                } else {
                    button.setOnClickListener(new ErrorClickListener(handler, ctx));
                }
                return button;

            case "CONTAINER":
                // Two layers. The card takes corners and stroke and hosts the close button, while
                // the inner LinearLayout lays out the children with the node's padding,
                // orientation and gravity.
                MaterialCardView container = new MaterialCardView(context);
                LinearLayout containerView = new LinearLayout(context);

                // The inner layout starts as plain wrap-content; applySize below sets its real
                // size.
                LinearLayout.LayoutParams containerLp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                ViewGroup.LayoutParams mainContainerLp;
                // Inside a VIDEO node the card sits in a FrameLayout and needs FrameLayout params;
                // elsewhere it sits in a LinearLayout and carries the node's weight.
                if (isVideoChild) {
                    mainContainerLp = new FrameLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                } else {
                    mainContainerLp = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            node.weight.intValue()
                    );
                }

                // padding is stored as top, right, bottom, left, while setPadding takes left, top,
                // right, bottom; padding {4, 8, 12, 16} gives the inner layout left 16, top 4,
                // right 8 and bottom 12 dp.
                containerView.setPadding(
                        (int) ViewUtils2.dpToPx(node.padding[3]),
                        (int) ViewUtils2.dpToPx(node.padding[0]),
                        (int) ViewUtils2.dpToPx(node.padding[1]),
                        (int) ViewUtils2.dpToPx(node.padding[2])
                );
                containerView.setLayoutParams(containerLp);
                containerView.setOrientation(toOrientation(node.orientation));
                containerView.setGravity(toGravity(node.gravity));

                // Children are always built with isVideoChild false; the first child that fails
                // aborts the whole container, and children already built are left unattached.
                for (ViewNode child : node.children) {
                    View childView = createView(context, child, ctx, handler, false);
                    if (childView == null) {
                        return null;
                    }
                    containerView.addView(childView);
                }

                // A positive width or height fixes only the inner layout in dp, and only -1 also
                // widens the card. A width of -1 gives both layers MATCH_PARENT, while 200 gives
                // the inner layout 200 dp and leaves the card wrapping it.
                applySize(containerView, node.width.intValue(), node.height.intValue());
                if (node.width.intValue() == -1) {
                    mainContainerLp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                }
                if (node.height.intValue() == -1) {
                    mainContainerLp.height = LinearLayout.LayoutParams.MATCH_PARENT;
                }

                // The fill color goes on the inner layout; the card itself is made transparent
                // below.
                if (DrawableUtils.isColor(style.backgroundColor)) {
                    containerView.setBackgroundColor(Color.parseColor(style.backgroundColor));
                }

                container.setLayoutParams(mainContainerLp);
                container.setCardBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                // applyMargins writes only LinearLayout params, so when isVideoChild is true the
                // card gets no margins from the node.
                applyMargins(mainContainerLp, node);
                container.addView(containerView);

                // Corner radius and stroke width are whole dp values converted to pixels; a
                // missing value leaves the card's themed default.
                if (style.cornerRadius != null) {
                    container.setRadius(ViewUtils2.dpToPx(style.cornerRadius.intValue()));
                }
                if (style.strokeWidth != null) {
                    container.setStrokeWidth((int) ViewUtils2.dpToPx(style.strokeWidth.intValue()));
                }
                if (DrawableUtils.isColor(style.strokeColor)) {
                    container.setStrokeColor(Color.parseColor(style.strokeColor));
                }
                // Zero elevation removes the card's shadow so it draws flat.
                container.setCardElevation(0f);

                // Only the root node's card gets a close button: ctx.parent is compared by
                // reference, so an equal but separate node does not match.
                if (ctx != null && ctx.hasCloseButton && ctx.parent == node) {
                    ImageView closeIcon = new ImageView(context);
                    closeIcon.setImageResource(PlotlineResources.DrawableResources.plotline_ic_close);
                    // Without a valid close color, the icon keeps the drawable resource's own
                    // colors.
                    if (DrawableUtils.isColor(ctx.closeColor)) {
                        Drawable d = DrawableUtils.tintDrawable(
                                context,
                                PlotlineResources.DrawableResources.plotline_ic_close,
                                Color.parseColor(ctx.closeColor)
                        );
                        closeIcon.setImageDrawable(d);
                    }
                    closeIcon.setAdjustViewBounds(true);
                    closeIcon.setScaleType(ImageView.ScaleType.FIT_XY);

                    MaterialCardView closeView = new MaterialCardView(context);
                    closeView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                    closeView.setRadius(360f);

                    // The box is the icon size plus padding on both sides; with closeSize 16 and
                    // closePadding 4 it is 24 dp square, leaving 16 dp for the icon inside the 4
                    // dp content padding.
                    FrameLayout.LayoutParams layoutParamsCloseView = new FrameLayout.LayoutParams(
                            (int) ViewUtils2.dpToPx(ctx.closeSize.intValue() + ctx.closePadding.intValue() * 2),
                            (int) ViewUtils2.dpToPx(ctx.closeSize.intValue() + ctx.closePadding.intValue() * 2)
                    );

                    closeView.setContentPadding(
                            (int) ViewUtils2.dpToPx(ctx.closePadding.intValue()),
                            (int) ViewUtils2.dpToPx(ctx.closePadding.intValue()),
                            (int) ViewUtils2.dpToPx(ctx.closePadding.intValue()),
                            (int) ViewUtils2.dpToPx(ctx.closePadding.intValue())
                    );
                    // END gravity inside the card's FrameLayout puts the button in the top-end
                    // corner, drawn over the content because it is added after the inner layout.
                    layoutParamsCloseView.gravity = android.view.Gravity.END;
                    closeView.setElevation(0f);
                    closeView.setLayoutParams(layoutParamsCloseView);
                    closeView.addView(closeIcon);
                    closeView.setOnClickListener(new CloseClickListener(handler, ctx));
                    container.addView(closeView);
                }

                // In WIDGET mode a container without a clickAction stays non-clickable. Both the
                // event name and the param must be non-empty before the container becomes clickable.
                if (ctx.action.equals("WIDGET") && node.clickAction != null && !node.clickAction.eventName.isEmpty() && !node.clickAction.eventParam.isEmpty()) {
                    container.setOnClickListener(new ActionClickListener(handler, ctx, node));
                }
                return container;

            case "GRID":
                // A vertical column of horizontal rows; each cell gets zero width and weight 1, so
                // the cells in a row share its width equally.
                LinearLayout root = new LinearLayout(context);
                root.setOrientation(LinearLayout.VERTICAL);
                root.setLayoutParams(new ViewGroup.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ));

                GridSpec grid = node.grid;
                // Rows and columns must be positive and there must be at least rows times columns
                // children; a 2 by 3 grid needs six, and any children beyond that are ignored.
                if (grid.numRows <= 0 || grid.numCols <= 0 || node.children.size() < grid.numCols * grid.numRows) {
                    return null;
                }

                for (int i = 0; i < grid.numRows; i++) {
                    LinearLayout row = new LinearLayout(context);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setLayoutParams(new ViewGroup.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    ));

                    for (int j = 0; j < grid.numCols; j++) {
                        // Row-major index: in a 3-column grid, row 1, column 2 reads child 1 * 3 +
                        // 2 = 5.
                        int position = i * grid.numCols + j;
                        ViewNode item = node.children.get(position);
                        LinearLayout.LayoutParams layoutParamsItem = new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                1.0f
                        );
                        View child = createView(context, item, ctx, handler, false);
                        if (child == null) {
                            return null;
                        }
                        // When a cell's view is a group, such as the card from CONTAINER, its
                        // first child is stretched to fill it so the cell content follows the
                        // cell's size.
                        if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 0) {
                            View innerChild = ((ViewGroup) child).getChildAt(0);
                            innerChild.setLayoutParams(new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT
                            ));
                        }

                        // Spacing falls only between cells: the first column gets no start margin
                        // and the first row no top margin, so a 2 by 2 grid with hSpacing 8 has a
                        // single 8 dp gap in each row.
                        layoutParamsItem.setMargins(
                                j != 0 ? (int) ViewUtils2.dpToPx(grid.hSpacing) : 0,
                                i != 0 ? (int) ViewUtils2.dpToPx(grid.vSpacing) : 0,
                                0, 0
                        );
                        // These params replace whatever the child's own case set, including its
                        // margins, weight and size.
                        child.setLayoutParams(layoutParamsItem);
                        row.addView(child);
                    }
                    root.addView(row);
                }

                // Same top, right, bottom, left reordering as in CONTAINER.
                root.setPadding(
                        (int) ViewUtils2.dpToPx(node.padding[3]),
                        (int) ViewUtils2.dpToPx(node.padding[0]),
                        (int) ViewUtils2.dpToPx(node.padding[1]),
                        (int) ViewUtils2.dpToPx(node.padding[2])
                );

                // As with CONTAINER, a transparent, flat card wraps the grid and takes the node's
                // margins, while the fill color sits on the inner layout.
                MaterialCardView root1 = new MaterialCardView(context);
                LinearLayout.LayoutParams newLLLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                if (DrawableUtils.isColor(style.backgroundColor)) {
                    root.setBackgroundColor(Color.parseColor(style.backgroundColor));
                }
                root1.setLayoutParams(newLLLayoutParams);
                root1.setCardBackgroundColor(context.getResources().getColor(android.R.color.transparent));

                // applySize sizes the inner grid; the card follows only for -1.
                applySize(root, node.width.intValue(), node.height.intValue());
                if (node.width.intValue() == -1) {
                    newLLLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                }
                if (node.height.intValue() == -1) {
                    newLLLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                }

                applyMargins(newLLLayoutParams, node);
                root1.addView(root);
                root1.setCardElevation(0f);
                return root1;

            case "CAROUSEL":
                // Every child is built first, so a single failure discards the carousel before
                // CarouselView is created.
                ArrayList<View> carouselElements = new ArrayList<>();
                int carouselElementContext = node.children.size();

                for (int i = 0; i < carouselElementContext; i++) {
                    ViewNode viewNode = node.children.get(i);
                    View childView = createView(context, viewNode, ctx, handler, false);
                    if (childView == null) {
                        return null;
                    }
                    carouselElements.add(childView);
                }

                // CarouselView receives the node and the already built child views in child order.
                View carousel = new so.plotline.insights.FlowViews.Carousel.CarouselView(context, node, carouselElements);
                LinearLayout.LayoutParams carouselLp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        node.weight.intValue()
                );
                carousel.setLayoutParams(carouselLp);
                applyMarginsAndPadding(carousel, carouselLp, node);
                applySize(carousel, node.width.intValue(), node.height.intValue());
                return carousel;

            case "VIDEO":
                // No video view is built on API 23 or below; the null also removes every enclosing
                // container.
                if (Build.VERSION.SDK_INT <= 23) {
                    return null;
                }
                View child = null;
                LinearLayout.LayoutParams videoLp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        node.weight.intValue()
                );
                videoLp.gravity = toGravity(node.gravity);
                // A hidden video returns null the same way, after its params were already made.
                if (node.videoSettings.isHidden) {
                    return null;
                }
                // Only the first child becomes the overlay and is built with isVideoChild true;
                // any further children are ignored.
                if (node.children.size() > 0) {
                    child = createView(context, node.children.get(0), ctx, handler, true);
                    if (child == null) {
                        return null;
                    }
                    // A non-container overlay comes back with LinearLayout params; copying them as
                    // MarginLayoutParams keeps size and margins but drops weight, and the child
                    // node's own gravity is then set.
                    if (!(child.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
                        child.setLayoutParams(new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) child.getLayoutParams()));
                    }
                    ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity = InAppViewBuilder.toGravity(node.children.get(0).gravity);
                }
                // VideoFlowView receives the node, the overlay (null when there is none) and the
                // render context.
                View videoFlowView = new VideoFlowView(context, node, child, ctx);
                videoFlowView.setLayoutParams(videoLp);
                applyMarginsAndPadding(videoFlowView, videoLp, node);
                applySize(videoFlowView, node.width.intValue(), node.height.intValue());
                return videoFlowView;

            case "TEXT":
                MaterialTextView textView = new MaterialTextView(context);
                LinearLayout.LayoutParams layoutParamsText = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        node.weight.intValue()
                );
                textView.setLayoutParams(layoutParamsText);
                applySize(textView, node.width.intValue(), node.height.intValue());

                // Resolution uses ctx.placeholderValue; content without template keys comes back
                // unchanged.
                String resolvedText = resolvePlaceholders(node.content, ctx);
                if (resolvedText == null) {
                    return null;
                }
                applyTextStyle(context, node, style, textView, resolvedText);
                applyMarginsAndPadding(textView, layoutParamsText, node);
                return textView;

            case "IMAGE":
                ImageView image = new ImageView(context);
                LinearLayout.LayoutParams layoutParamsImage = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        node.weight.intValue()
                );
                layoutParamsImage.gravity = InAppViewBuilder.toGravity(node.gravity);
                image.setLayoutParams(layoutParamsImage);
                applyMarginsAndPadding(image, layoutParamsImage, node);
                applySize(image, node.width.intValue(), node.height.intValue());

                image.setScaleType(ImageView.ScaleType.FIT_XY);
                // With both sides fixed, FIT_XY stretches the image to the exact box; when either
                // side is 0, adjustViewBounds lets that side follow the image's aspect ratio.
                if (node.width.intValue() == 0 || node.height.intValue() == 0) {
                    image.setAdjustViewBounds(true);
                }
                if (DrawableUtils.isColor(style.backgroundColor)) {
                    image.setBackgroundColor(Color.parseColor(style.backgroundColor));
                }
                // The content URL is the same one collectImageUrls reports.
                ViewUtils2.loadImageInto(node.content, context, image);
                // Plain images are always clickable, with or without a click action, while
                // SHAPEABLEIMAGE below gets no listener.
                image.setOnClickListener(new ImageClickListener(handler, ctx, node));
                return image;

            case "SHAPEABLEIMAGE":
                ShapeableImageView shapeableImageView = new ShapeableImageView(context);
                LinearLayout.LayoutParams layoutParamsShapeableImageView = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        node.weight.intValue()
                );
                layoutParamsShapeableImageView.gravity = toGravity(node.gravity);
                shapeableImageView.setLayoutParams(layoutParamsShapeableImageView);
                applyMarginsAndPadding(shapeableImageView, layoutParamsShapeableImageView, node);
                applySize(shapeableImageView, node.width.intValue(), node.height.intValue());

                // withCornerSize sets the same radius on all four corners.
                if (style.cornerRadius != null) {
                    ShapeAppearanceModel shapeAppearanceModel = shapeableImageView.getShapeAppearanceModel()
                            .withCornerSize(ViewUtils2.dpToPx(style.cornerRadius.intValue()));
                    shapeableImageView.setShapeAppearanceModel(shapeAppearanceModel);
                }
                if (DrawableUtils.isColor(style.backgroundColor)) {
                    shapeableImageView.setBackgroundColor(Color.parseColor(style.backgroundColor));
                }

                shapeableImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                if (node.width.intValue() == 0 || node.height.intValue() == 0) {
                    shapeableImageView.setAdjustViewBounds(true);
                }
                ViewUtils2.loadImageInto(node.content, context, shapeableImageView);
                return shapeableImageView;

            case "WEBVIEW":
                // The lambda passes WebView events on to handler unchanged and drops them when
                // handler is null.
                View webViewElement = new so.plotline.insights.FlowViews.WebView.WebViewElement(context, node, (h_tag, h_eventName, h_eventParam, h_eventValue, h_eventExtra, h_withContext, h_preserve) -> {
                    if (handler != null) {
                        handler.dispatch(h_tag, h_eventName, h_eventParam, h_eventValue, h_eventExtra, h_withContext, h_preserve);
                    }
                });
                // Fully transparent ARGB value, so whatever is beneath the element shows through.
                webViewElement.setBackgroundColor(0x00000000);
                LinearLayout.LayoutParams layoutParamsWebView = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        node.weight.intValue()
                );
                webViewElement.setLayoutParams(layoutParamsWebView);
                applySize(webViewElement, node.width.intValue(), node.height.intValue());
                applyMarginsAndPadding(webViewElement, layoutParamsWebView, node);
                layoutParamsWebView.gravity = InAppViewBuilder.toGravity(node.gravity);
                return webViewElement;
        }

        // Reached for any type not listed above, which an enclosing container treats as a failure.
        return null;
    }

    // -----------------------------------------------------------------------
    // Helper methods
    // -----------------------------------------------------------------------

    @Nullable
    public static String resolvePlaceholders(String content, RenderContext ctx) {
        // Content without template keys skips replacement; with keys, a null from
        // replaceUserTemplate becomes the null that makes createView drop the element.
        List<String> found = ViewUtils2.extractUserKeys(content);
        if (found.size() > 0) {
            // In FLOW mode placeholderValue is an empty map; in WIDGET mode it holds the payload's
            // properties.
            return ViewUtils2.replaceUserTemplate(content, ctx.placeholderValue);
        }
        return content;
    }

    public static void applyTextStyle(Context context, ViewNode node, ElementStyle style,
                                      MaterialTextView textView, String text) {
        // The rounded background needs all four of background color, stroke width, corner radius
        // and stroke color; if any is missing or not a color, none of them reach the text view.
        if (DrawableUtils.isColor(style.backgroundColor)
                && style.strokeWidth != null && style.cornerRadius != null
                && DrawableUtils.isColor(style.strokeColor)) {
            Drawable background = DrawableUtils.roundedBackground(
                    context,
                    PlotlineResources.DrawableResources.plotline_corner_radius,
                    style.cornerRadius.intValue(),
                    Color.parseColor(style.backgroundColor),
                    style.strokeWidth.intValue(),
                    Color.parseColor(style.strokeColor)
            );
            textView.setBackground(background);
        }
        if (style.fontSize != null) {
            // fontSize is applied as whole sp, so 14.5 becomes 14.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize.intValue());
        }
        if (DrawableUtils.isColor(style.fontColor)) {
            textView.setTextColor(Color.parseColor(style.fontColor));
        }
        if (style.fontSpacing != null) {
            // Letter spacing is in ems, as TextView's setLetterSpacing defines it.
            textView.setLetterSpacing(style.fontSpacing.floatValue());
        }
        // Forced off so the theme cannot uppercase the text.
        textView.setAllCaps(false);
        // This gravity aligns the text inside the view; the BUTTON case separately sets layout
        // gravity on its params.
        textView.setGravity(InAppViewBuilder.toGravity(node.gravity));

        // Text is set before any font loads, so it first appears in the current typeface.
        setStyledText(style.textStyles, textView, text);

        FontSpec fontSpec = new FontSpec(style);
        if (fontSpec.hasFontFamily()) {
            // FontLoader passes back the typeface, possibly later; applyTypeface ignores null, so
            // a failed load keeps the current face.
            FontLoader.load(context, fontSpec, typeface -> applyTypeface(textView, typeface));
        }
    }

    public static void applyTypeface(MaterialTextView textView, @Nullable Typeface typeface) {
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }

    /**
     * The view must already have layout params. Positive values are dp converted to pixels and -1
     * means MATCH_PARENT; 0 or any other negative value leaves what the params already hold.
     */
    public static void applySize(View view, int width, int height) {
        if (width > 0) {
            view.getLayoutParams().width = (int) ViewUtils2.dpToPx(width);
        }
        if (height > 0) {
            view.getLayoutParams().height = (int) ViewUtils2.dpToPx(height);
        }
        if (width == -1) {
            view.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        }
        if (height == -1) {
            view.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * Both arrays are ordered top, right, bottom, left and are reordered into Android's left, top,
     * right, bottom; margin {0, 8, 0, 16} gives 16 dp on the left and 8 dp on the right.
     */
    public static void applyMarginsAndPadding(View view, LinearLayout.LayoutParams layoutParams, ViewNode node) {
        layoutParams.setMargins(
                (int) ViewUtils2.dpToPx(node.margin[3]),
                (int) ViewUtils2.dpToPx(node.margin[0]),
                (int) ViewUtils2.dpToPx(node.margin[1]),
                (int) ViewUtils2.dpToPx(node.margin[2])
        );
        view.setPadding(
                (int) ViewUtils2.dpToPx(node.padding[3]),
                (int) ViewUtils2.dpToPx(node.padding[0]),
                (int) ViewUtils2.dpToPx(node.padding[1]),
                (int) ViewUtils2.dpToPx(node.padding[2])
        );
    }

    /**
     * Other param types are left untouched, so FrameLayout params built for a video overlay get no
     * margins here.
     */
    public static void applyMargins(ViewGroup.LayoutParams layoutParams, ViewNode node) {
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).setMargins(
                    (int) ViewUtils2.dpToPx(node.margin[3]),
                    (int) ViewUtils2.dpToPx(node.margin[0]),
                    (int) ViewUtils2.dpToPx(node.margin[1]),
                    (int) ViewUtils2.dpToPx(node.margin[2])
            );
        }
    }

    public static void setStyledText(List<String> styles, MaterialTextView textView, String contentText) {
        textView.setText(buildStyledText(styles, contentText));
    }

    /**
     * Wraps the whole text in one set of HTML tags per recognised style and parses it with
     * Html.fromHtml, so styling always covers the entire string; styles [BOLD] with text Hi gives
     * <b>Hi</b>. With an empty list no tags are added, but the content is still parsed as HTML.
     */
    public static CharSequence buildStyledText(List<String> styles, String contentText) {
        StringBuilder startTags = new StringBuilder();
        StringBuilder endTags = new StringBuilder();

        for (int i = 0; i < styles.size(); i++) {
            if (styles.contains("BOLD")) {
                startTags.append("<b>");
                endTags.append("</b>");
            }
            if (styles.contains("ITALIC")) {
                startTags.append("<i>");
                endTags.append("</i>");
            }
            if (styles.contains("UNDERLINE")) {
                startTags.append("<u>");
                endTags.append("</u>");
            }
            if (styles.contains("STRIKETHROUGH")) {
                startTags.append("<s>");
                endTags.append("</s>");
            }
        }
        String fullHtmlString = startTags + contentText + endTags;
        return Html.fromHtml(fullHtmlString);
    }

    /**
     * Matches the exact upper-case names; any other value yields 0, which is no gravity. A null
     * value throws NullPointerException from the string switch.
     */
    public static int toGravity(String value) {
        switch (value) {
            case "TOP":
                return android.view.Gravity.TOP;
            case "BOTTOM":
                return android.view.Gravity.BOTTOM;
            case "CENTER":
                return android.view.Gravity.CENTER;
            case "START":
                return android.view.Gravity.START;
            case "END":
                return android.view.Gravity.END;
            default:
                return 0;
        }
    }

    /**
     * Only the exact string HORIZONTAL gives a horizontal layout; every other value, lowercase
     * included, is vertical. A null throws as in toGravity.
     */
    public static int toOrientation(String value) {
        switch (value) {
            case "HORIZONTAL":
                return LinearLayout.HORIZONTAL;
            default:
                return LinearLayout.VERTICAL;
        }
    }

    // -----------------------------------------------------------------------
    // Inline widgets and story overlays
    // -----------------------------------------------------------------------

    /**
     * An inline widget's view: the payload's layout in WIDGET mode, its texts filled from the
     * payload's properties, its events sent to the widget's callback.
     */
    @Nullable
    public static View build(Context context, WidgetPayload payload, WidgetLoadCallback callback) {
        // A missing payload or layout yields no view rather than an error.
        if (payload == null || payload.layout == null) {
            return null;
        }
        // The element id becomes the event tag, and WIDGET mode turns on createView's rule for
        // clickable containers.
        return createRootView(context, new RenderContext(payload.layout, payload.elementId, "WIDGET", payload.properties), callback);
    }

    /** An in-app flow step's view: its layout, its events sent to the step's callback under its name. */
    @Nullable
    public static View build(Context context, FlowConfig config, FlowCallbacks.Listener listener) {
        // The step's JSON is parsed into a fresh ViewNode on each call, the step name becomes the
        // tag, and placeholders resolve against an empty map. A null listener becomes a null
        // handler, which the dispatch helpers skip.
        return createRootView(context, new RenderContext(new ViewNode(config.rootLayout.json), config.name, "FLOW", new HashMap<>()),
                listener == null ? null : listener::onEvent);
    }

    /** The sound control of a floating video flow's video, if its layout has one. */
    @Nullable
    public static so.plotline.insights.FlowViews.f findVideoView(View root) {
        // Null when the tree holds no VideoFlowView; otherwise the first one found depth-first is
        // wrapped.
        VideoFlowView video = findVideoFlowView(root);
        return video == null ? null : new so.plotline.insights.FlowViews.f(video);
    }

    /** A story slide's overlay: its buttons, texts and containers. */
    @Nullable
    public static View buildView(Context context, SlideViewData adData, SmartComponentEvents.Listener listener) {
        // A slide without a component gets no overlay.
        return adData.component == null ? null : buildComponent(context, adData, adData.component, listener);
    }

    public static View buildComponent(Context context, SlideViewData adData, SmartComponent component,
                                      SmartComponentEvents.Listener listener) {
        // Only BUTTON and TEXT are leaves; any other type, unknown ones included, becomes a
        // vertical column whose children are built recursively.
        switch (component.type) {
            case "BUTTON":
                MaterialTextView button = new MaterialTextView(context);
                button.setText(component.text);
                button.setGravity(android.view.Gravity.CENTER);
                // 12 dp vertical and 24 dp horizontal padding, with a fixed white background and
                // black text whatever the component's data.
                int padding = (int) ViewUtils2.dpToPx(12);
                button.setPadding(padding * 2, padding, padding * 2, padding);
                button.setBackgroundColor(Color.WHITE);
                button.setTextColor(Color.BLACK);
                // Buttons always get a listener, even without an action; handleResultClick then
                // sends a null value.
                button.setOnClickListener(new ResultClickListener(listener, adData, component));
                return button;
            case "TEXT":
                MaterialTextView text = new MaterialTextView(context);
                text.setText(component.text);
                text.setTextColor(Color.WHITE);
                return text;
            default:
                LinearLayout container = new LinearLayout(context);
                container.setOrientation(LinearLayout.VERTICAL);
                container.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
                for (SmartComponent child : component.children) {
                    container.addView(buildComponent(context, adData, child, listener));
                }
                // Columns are clickable only when they have an action.
                if (component.action != null) {
                    container.setOnClickListener(new ActionClickListener(listener, adData, component));
                }
                return container;
        }
    }

    public static void handleResultClick(SmartComponentEvents.Listener listener, SlideViewData adData, SmartComponent component) {
        if (listener != null) {
            // Sends the slide id as the tag and the action's value in the event-name position,
            // with every other field null and both flags false.
            listener.onEvent(adData.id, component.action != null ? component.action.value : null, null, null, null, false, false);
        }
    }

    public static void handleActionClick(SmartComponentEvents.Listener listener, SlideViewData adData, SmartComponent component) {
        // Sends exactly the same event as handleResultClick.
        handleResultClick(listener, adData, component);
    }

    /** A story's title in the slide title style; an invalid style leaves the text's own look. */
    public static void applyTitleStyle(Context context, SmartComponent component, TextStyle style,
                                       MaterialTextView textView, String text) {
        // Text is set before the validity check, so a null or invalid style still shows it.
        textView.setText(text);
        if (style == null || !style.valid) {
            return;
        }
        // A size of 0 or less is ignored, and the text keeps its current size.
        if (style.fontSize != null && style.fontSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize);
        }
        if (DrawableUtils.isColor(style.fontColor)) {
            textView.setTextColor(Color.parseColor(style.fontColor));
        }
        if (style.fontSpacing != null) {
            textView.setLetterSpacing(style.fontSpacing);
        }
    }
}
