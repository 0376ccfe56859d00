/*
 * Turns a tree of ViewConfig nodes into an Android view hierarchy for a flow, and walks the same
 * tree for fonts, media URLs, videos and template variables. createModalView wraps the context in
 * the modal theme and passes the root layout to createView. createView switches on each node's
 * type, recurses into children and returns null for the whole subtree as soon as any descendant
 * cannot be built. Shared helpers turn the node's size, margin, padding and text-style fields into
 * layout params and view properties; margin and padding arrays are read in top, right, bottom,
 * left order. The report and track methods forward clicks, impressions, hides and dismissals to
 * the ActionListener, using the two final booleans to mark the kind of event.
 */
package o;

import static o.FlowUtils.toDp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import o.FlowCallbacks.ActionListener;
import so.plotline.insights.FlowViews.Carousel.CarouselView;
import so.plotline.insights.FlowViews.VideoOverlayLayout;
import so.plotline.insights.FlowViews.WebView.FlowWebView;

public class FlowViewBuilder {

    /**
     * Builds the modal from flowConfig.layout with the plotline_modal theme applied to every view
     * created under it, and returns null when any node in the tree cannot be built.
     */
    public static View createModalView(Context context, FlowConfig flowConfig, ActionListener actionListener) {
        ViewConfig layout = flowConfig.layout;
        context = new ContextThemeWrapper(context, R.style.plotline_modal);
        View modalView = createView(context, layout, flowConfig, actionListener, false);
        return modalView;
    }

    // Builds the view for a config node and its children; returns null if any part cannot be shown.
    public static View createView(Context context, ViewConfig viewConfig, FlowConfig flowConfig, ActionListener actionListener, boolean isVideoOverlay) {
        StyleConfig style = viewConfig.styleConfig;
        // A type not matched by any case falls through to the final return null, which also
        // discards the parent that asked for this node.
        switch (viewConfig.type) {
            case "WEBVIEW":
                // Actions from the web content go to the listener with all seven values unchanged;
                // with a null listener they are dropped.
                FlowWebView webView = new FlowWebView(context, viewConfig, (elementId, triggers, actions, params, extras, reportGaEvent, isHideCampaign) -> {
                    if (actionListener != null) {
                        actionListener.onAction(elementId, triggers, actions, params, extras, reportGaEvent, isHideCampaign);
                    }
                });
                // A zero colour is fully transparent, so whatever lies behind the web view shows
                // through.
                webView.setBackgroundColor(0);
                LinearLayout.LayoutParams lparams9 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, viewConfig.weight);
                webView.setLayoutParams(lparams9);
                // The layout params must already be set, because applySize writes into
                // getLayoutParams(); the same order holds in every case below.
                applySize(webView, viewConfig.width, viewConfig.height);
                applyMarginsAndPadding(webView, lparams9, viewConfig);
                // Gravity is set on the same params object after applySize and the margins, so it
                // still takes effect at layout time.
                lparams9.gravity = toGravity(viewConfig.gravity);
                return webView;
            case "GRID":
                LinearLayout gridleO = (LinearLayout) new LinearLayout(context);
                gridleO.setOrientation(LinearLayout.VERTICAL);

                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                gridleO.setLayoutParams(params);

                GridConfig gConfig = viewConfig.grid;

                // The grid needs at least one row and one column and at least rows*columns
                // children; for example, 2 rows by 3 columns with only 5 children returns null,
                // while extra children beyond 6 are ignored.
                if (!(gConfig.rows > 0 && gConfig.columns > 0) || viewConfig.children.size() < gConfig.columns * gConfig.rows) {
                    return null;
                }

                for (int i = 0; i < gConfig.rows; i++) {
                    LinearLayout row = new LinearLayout(context);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    for (int j = 0; j < gConfig.columns; j++) {
                        // Children are read row by row: with 3 columns, row 1 column 2 reads child
                        // 1*3+2 = 5.
                        ViewConfig cView = viewConfig.children.get(i * gConfig.columns + j);
                        // A width of 0 with weight 1 splits each row into equal column widths
                        // whatever the cells' own sizes.
                        LinearLayout.LayoutParams rowparams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                        View v = createView(context, cView, flowConfig, actionListener, false);

                        if (v == null) {
                            return null;
                        }
                        // When a cell is a ViewGroup, such as a container's card, its first child
                        // is stretched to fill the cell.
                        if (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0) {
                            View child = ((ViewGroup) v).getChildAt(0);
                            child.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        }

                        // Spacing goes only before the second and later columns and above the
                        // second and later rows, so the outer edges have none.
                        rowparams.setMargins(j == 0 ? 0 : (int) toDp(gConfig.horizontalSpacing), i == 0 ? 0 : (int) toDp(gConfig.verticalSpacing), 0, 0);
                        v.setLayoutParams(rowparams);
                        row.addView(v);

                    }
                    gridleO.addView(row);
                }

                // Padding indices map as left=3, top=0, right=1, bottom=2; paddings {4, 8, 12, 16}
                // give left 16, top 4, right 8, bottom 12 before toDp.
                gridleO.setPadding((int) toDp(viewConfig.paddings[3]), (int) toDp(viewConfig.paddings[0]), (int) toDp(viewConfig.paddings[1]), (int) toDp(viewConfig.paddings[2]));


                // The card wraps the grid so that margins can be applied through LinearLayout
                // params. Its background is transparent and the colour goes on the inner layout.
                MaterialCardView cardGrid = new MaterialCardView(context);
                LinearLayout.LayoutParams lparams00 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                if (ViewUtils.isValidColor(style.backgroundColor)) {
                    gridleO.setBackgroundColor(Color.parseColor(style.backgroundColor));
                }

                cardGrid.setLayoutParams(lparams00);
                cardGrid.setCardBackgroundColor(context.getResources().getColor(android.R.color.transparent));


                // Positive sizes go only on the inner grid; the card copies only MATCH_PARENT, so
                // otherwise it wraps the sized grid.
                applySize(gridleO, viewConfig.width, viewConfig.height);
                if (viewConfig.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    lparams00.width = LinearLayout.LayoutParams.MATCH_PARENT;
                }
                if (viewConfig.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    lparams00.height = LinearLayout.LayoutParams.MATCH_PARENT;
                }

                // The margins go on the card's params, not on the grid inside it.
                applyMargins(lparams00, viewConfig);

                cardGrid.addView(gridleO);
                // Zero elevation keeps the card flat, with no shadow.
                cardGrid.setCardElevation(0);
                return cardGrid;
            case "CONTAINER":


                MaterialCardView card = new MaterialCardView(context);

                LinearLayout linearLayout = new LinearLayout(context);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ViewGroup.LayoutParams cardParams;
                // Inside a video overlay the card gets FrameLayout params without weight.
                // applyMargins then skips them, so margins apply only in the linear case.
                if (!isVideoOverlay) {
                    cardParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, viewConfig.weight);
                } else {
                    cardParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                linearLayout.setPadding((int) toDp(viewConfig.paddings[3]), (int) toDp(viewConfig.paddings[0]), (int) toDp(viewConfig.paddings[1]), (int) toDp(viewConfig.paddings[2]));
                linearLayout.setLayoutParams(linearParams);

                linearLayout.setOrientation(toOrientation(viewConfig.orientation));
                linearLayout.setGravity(toGravity(viewConfig.gravity));

                // Children are added in list order; one child that fails to build makes the whole
                // container return null.
                for (ViewConfig view : viewConfig.children) {
                    View v = createView(context, view, flowConfig, actionListener, false);
                    if (v == null) {
                        return null;
                    }
                    linearLayout.addView(v);
                }

                // As in the grid, fixed sizes go on the inner layout and the card mirrors only
                // MATCH_PARENT.
                applySize(linearLayout, viewConfig.width, viewConfig.height);
                if (viewConfig.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    cardParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                }
                if (viewConfig.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    cardParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                }
                if (ViewUtils.isValidColor(style.backgroundColor)) {
                    linearLayout.setBackgroundColor(Color.parseColor(style.backgroundColor));
                }

                card.setLayoutParams(cardParams);
                card.setCardBackgroundColor(context.getResources().getColor(android.R.color.transparent));

                applyMargins(cardParams, viewConfig);

                card.addView(linearLayout);
                // Corner radius and stroke width are integer values passed through toDp; radius
                // and border are applied only when set.
                if (style.cornerRadius != null) {
                    card.setRadius(toDp(style.cornerRadius.intValue()));
                }

                if (style.borderWidth != null) {
                    card.setStrokeWidth((int) toDp(style.borderWidth.intValue()));

                }
                if (ViewUtils.isValidColor(style.borderColor)) {
                    card.setStrokeColor(Color.parseColor(style.borderColor));
                }

                card.setCardElevation(0);

                // The close button is added only to the root layout, matched by reference, and
                // only for closable flows.
                if (flowConfig != null && flowConfig.isClosable && flowConfig.layout == viewConfig) {
                    ImageView button = new ImageView(context);
                    button.setImageResource(R.drawable.plotline_ic_close);
                    if (ViewUtils.isValidColor(flowConfig.closeButtonColor)) {
                        button.setImageDrawable(ViewUtils.tintDrawable(context, R.drawable.plotline_ic_close, Color.parseColor(flowConfig.closeButtonColor)));
                    }
                    button.setAdjustViewBounds(true);
                    button.setScaleType(ImageView.ScaleType.FIT_XY);


                    MaterialCardView radiusCard = new MaterialCardView(context);
                    radiusCard.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                    // This radius is large compared with typical button sizes and rounds the
                    // button's corners.
                    radiusCard.setRadius(360);
                    // The tap area is the icon plus padding on both sides: a size of 16 with
                    // padding 4 gives 24 before toDp, and the padding then centres the 16-unit
                    // icon.
                    FrameLayout.LayoutParams buttonLp = new FrameLayout.LayoutParams((int) toDp(flowConfig.closeButtonSize + flowConfig.closeButtonPadding * 2), (int) toDp(flowConfig.closeButtonSize + flowConfig.closeButtonPadding * 2));
                    radiusCard.setContentPadding((int) toDp(flowConfig.closeButtonPadding), (int) toDp(flowConfig.closeButtonPadding), (int) toDp(flowConfig.closeButtonPadding), (int) toDp(flowConfig.closeButtonPadding));

                    // The card lays out children as a FrameLayout, so END gravity puts the button
                    // at the top end, above the content layout added earlier.
                    buttonLp.gravity = Gravity.END;
                    radiusCard.setElevation(0);
                    radiusCard.setLayoutParams(buttonLp);
                    radiusCard.addView(button);
                    radiusCard.setOnClickListener(new CloseClickListener(actionListener, flowConfig));
                    card.addView(radiusCard);
                }

                // The whole card is clickable only for WIDGET flows whose actionInfo has both
                // triggers and actions. A container without actionInfo is not clickable.
                if (flowConfig.type.equals("WIDGET") && viewConfig.actionInfo != null && !viewConfig.actionInfo.triggers.isEmpty() && !viewConfig.actionInfo.actions.isEmpty()) {
                    card.setOnClickListener(new WidgetClickListener(actionListener, flowConfig, viewConfig));
                }


                return card;
            case "BUTTON":
                // A button is a styled text view; its text and its click listener both depend on
                // the node.
                MaterialTextView button = new MaterialTextView(context);

                LinearLayout.LayoutParams btlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, viewConfig.weight);
                button.setLayoutParams(btlp);


                applySize(button, viewConfig.width, viewConfig.height);
                String text = viewConfig.value;
                text = resolveText(text, flowConfig);
                // A null text from resolveText drops the button and, with it, every ancestor.
                if (text == null) return null;

                applyTextStyle(context, viewConfig, style, button, text);

                applyMarginsAndPadding(button, btlp, viewConfig);

                btlp.gravity = toGravity(viewConfig.gravity);

                // Nodes with actionInfo get a ButtonClickListener built from the node; all others
                // get a TextClickListener that holds only the listener and flow.
                if (viewConfig.actionInfo != null) {
                    button.setOnClickListener(new ButtonClickListener(actionListener, flowConfig, viewConfig));
                } else {
                    button.setOnClickListener(new TextClickListener(actionListener, flowConfig));
                }

                return button;
            case "CAROUSEL":
                // Every child page is built before the carousel is created; one null page cancels
                // the carousel.
                ArrayList<View> views = new ArrayList<>();
                int sz = viewConfig.children.size();
                for (int i = 0; i < sz; i++) {
                    View v = createView(context, viewConfig.children.get(i), flowConfig, actionListener, false);
                    if (v == null) {
                        return null;
                    }
                    views.add(v);
                }

                View carousel = new CarouselView(context, viewConfig, views);

                LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, viewConfig.weight);
                carousel.setLayoutParams(clp);

                applyMarginsAndPadding(carousel, clp, viewConfig);

                applySize(carousel, viewConfig.width, viewConfig.height);
                return carousel;
            case "VIDEO":
                // Video nodes build only on API levels above Marshmallow (23); on older devices
                // the whole parent chain returns null.
                if (Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.M) {
                    return null;
                }
                LinearLayout.LayoutParams clp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, viewConfig.weight);
                clp2.gravity = toGravity(viewConfig.gravity);
                // A node marked as background media is not built by this method and returns null.
                if (viewConfig.mediaConfig.isBackground) {
                    return null;
                }
                View childV = null;
                // Only the first child becomes the overlay. It is built with isVideoOverlay true,
                // so a container child gets FrameLayout params directly.
                if (viewConfig.children.size() > 0) {
                    childV = createView(context, viewConfig.children.get(0), flowConfig, actionListener, true);
                    if (childV == null) {
                        return null;
                    }
                    // Other child types are given FrameLayout params copied from their own.
                    ViewGroup.LayoutParams childLp = childV.getLayoutParams();
                    if (!(childLp instanceof FrameLayout.LayoutParams)) {
                        childV.setLayoutParams(childLp instanceof ViewGroup.MarginLayoutParams ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) childLp) : new FrameLayout.LayoutParams(childLp));
                    }
                    // The overlay child is positioned inside the video by its own gravity field.
                    FrameLayout.LayoutParams lparams02 = ((FrameLayout.LayoutParams) (childV.getLayoutParams()));
                    lparams02.gravity = toGravity(viewConfig.children.get(0).gravity);
                }
                View overlay = new VideoOverlayLayout(context, viewConfig, childV, flowConfig);
                overlay.setLayoutParams(clp2);

                applyMarginsAndPadding(overlay, clp2, viewConfig);
                applySize(overlay, viewConfig.width, viewConfig.height);
                return overlay;
            case "SHAPEABLEIMAGE":
                // Corner rounding goes through the shape appearance model, so the image content is
                // clipped to rounded corners.
                ShapeableImageView vImage = new ShapeableImageView(context);

                LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, viewConfig.weight);
                vlp.gravity = toGravity(viewConfig.gravity);
                vImage.setLayoutParams(vlp);

                applyMarginsAndPadding(vImage, vlp, viewConfig);

                applySize(vImage, viewConfig.width, viewConfig.height);

                if (style.cornerRadius != null) {
                    vImage.setShapeAppearanceModel(
                            vImage.getShapeAppearanceModel()
                                    .withCornerSize(toDp(style.cornerRadius.intValue())));
                }

                if (ViewUtils.isValidColor(style.backgroundColor)) {
                    vImage.setBackgroundColor(Color.parseColor(style.backgroundColor));
                }


                vImage.setScaleType(ImageView.ScaleType.FIT_XY);
                // When either size is 0 it is not applied, and adjustViewBounds lets that side
                // follow the image's aspect ratio.
                if (viewConfig.width == 0 || viewConfig.height == 0) {
                    vImage.setAdjustViewBounds(true);
                }


                // Loading goes through FlowUtils with the node's value; the view is returned at
                // once.
                FlowUtils.loadImage(viewConfig.value, context, vImage);

                return vImage;
            case "IMAGE":
                ImageView iv = new ImageView(context);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, viewConfig.weight);
                lp.gravity = toGravity(viewConfig.gravity);
                iv.setLayoutParams(lp);

                applyMarginsAndPadding(iv, lp, viewConfig);


                applySize(iv, viewConfig.width, viewConfig.height);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                if (viewConfig.width == 0 || viewConfig.height == 0) {
                    iv.setAdjustViewBounds(true);
                }
                if (ViewUtils.isValidColor(style.backgroundColor)) {
                    iv.setBackgroundColor(Color.parseColor(style.backgroundColor));
                }

                FlowUtils.loadImage(viewConfig.value, context, iv);
                // Plain images always get a click listener, whether or not the node has
                // actionInfo.
                iv.setOnClickListener(new ImageClickListener(actionListener, flowConfig, viewConfig));
                return iv;
            case "TEXT":
                MaterialTextView tv = new MaterialTextView(context);

                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, viewConfig.weight);
                tv.setLayoutParams(lp2);
                applySize(tv, viewConfig.width, viewConfig.height);

                String tvText = viewConfig.value;
                tvText = resolveText(tvText, flowConfig);
                // As for buttons, text that resolves to null drops this node and all its
                // ancestors.
                if (tvText == null) return null;
                applyTextStyle(context, viewConfig, style, tv, tvText);

                applyMarginsAndPadding(tv, lp2, viewConfig);

                return tv;


        }
        // The result for any type not listed in the switch.
        return null;
    }

    // Substitutes template variables when the text contains any.
    public static String resolveText(String text, FlowConfig flowConfig) {
        // Text is replaced only when at least one variable is found; otherwise the original
        // reference is returned unchanged.
        if (FlowUtils.extractVariables(text).size() > 0) {
            text = FlowUtils.replaceVariables(text, flowConfig.variables);
        }
        return text;
    }

    public static void setStyledText(List<String> fontStyles, MaterialTextView tv, String tvText) {
        tv.setText(buildHtml(fontStyles, tvText));
    }

    /**
     * Opening tags build up in p1 and matching closing tags in p2 for the styles found in
     * fontStyles. They surround the text before Html.fromHtml turns the markup into spans; an
     * empty list leaves the text unwrapped.
     */
    public static CharSequence buildHtml(List<String> fontStyles, String tvText) {
        StringBuilder p1 = new StringBuilder();
        StringBuilder p2 = new StringBuilder();
        for (int i = 0; i < fontStyles.size(); ++i) {
            if (fontStyles.contains("BOLD")) {
                p1.append("<b>");
                p2.append("</b>");
            }
            if (fontStyles.contains("ITALIC")) {
                p1.append("<i>");
                p2.append("</i>");
            }
            if (fontStyles.contains("UNDERLINE")) {
                p1.append("<u>");
                p2.append("</u>");
            }
            if (fontStyles.contains("STRIKETHROUGH")) {
                p1.append("<s>");
                p2.append("</s>");
            }
        }
        tvText = p1 + tvText + p2;
        return Html.fromHtml(tvText);
    }

    /**
     * Used for both TEXT and BUTTON nodes. Each style field is applied only when present or valid,
     * so missing values keep the view's themed defaults.
     */
    public static void applyTextStyle(Context context, ViewConfig viewConfig, StyleConfig style, MaterialTextView tv, String tvText) {
        // The rounded, bordered background is built only when all four of background colour,
        // border width, corner radius and border colour are valid; any one missing leaves no
        // custom background.
        if (ViewUtils.isValidColor(style.backgroundColor) && style.borderWidth != null && style.cornerRadius != null && ViewUtils.isValidColor(style.borderColor)) {
            Drawable background = ViewUtils.buildBackground(context, R.drawable.plotline_corner_radius, style.cornerRadius.intValue(), Color.parseColor(style.backgroundColor), style.borderWidth.intValue(), Color.parseColor(style.borderColor));

            tv.setBackground(background);
        }
        if (style.fontSize != null) {
            // Font size is in sp, so it follows the user's text-scale setting.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize.intValue());
        }
        if (ViewUtils.isValidColor(style.fontColor)) {
            tv.setTextColor(Color.parseColor(style.fontColor));
        }
        if (style.letterSpacing != null) {
            tv.setLetterSpacing(style.letterSpacing.floatValue());
        }
        // All-caps is turned off so that the text's own casing shows.
        tv.setAllCaps(false);
        tv.setGravity(toGravity(viewConfig.gravity));


        // The styled text is set before the font loads, so it appears right away; the callback
        // swaps in the typeface only when a non-null one arrives.
        setStyledText(style.fontStyles, tv, tvText);
        FontLoader fontLoader = new FontLoader(style);
        if (fontLoader.isValid()) {
            FontUtils.loadFont(context, fontLoader, (tf) -> {
                if (tf != null) tv.setTypeface(tf);
            });
        }
    }

    /**
     * Positive values are treated as sizes and passed through toDp, MATCH_PARENT (-1) is passed
     * through unchanged, and 0 or any other negative value leaves the existing param as it is. The
     * view must already have layout params.
     */
    public static void applySize(View v, int width, int height) {
        if (height > 0) {
            v.getLayoutParams().height = (int) toDp(height);
        }
        if (width > 0) {
            v.getLayoutParams().width = (int) toDp(width);
        }
        if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
            v.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        }
        if (height == ViewGroup.LayoutParams.MATCH_PARENT) {
            v.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * Margins go on the given params and padding on the view, both in the top, right, bottom, left
     * array order.
     */
    public static void applyMarginsAndPadding(View v, LinearLayout.LayoutParams lp, ViewConfig viewConfig) {
        lp.setMargins((int) toDp(viewConfig.margins[3]), (int) toDp(viewConfig.margins[0]), (int) toDp(viewConfig.margins[1]), (int) toDp(viewConfig.margins[2]));
        v.setPadding((int) toDp(viewConfig.paddings[3]), (int) toDp(viewConfig.paddings[0]), (int) toDp(viewConfig.paddings[1]), (int) toDp(viewConfig.paddings[2]));
    }

    /**
     * Only LinearLayout params take margins; FrameLayout params, as used inside a video overlay,
     * are left unchanged.
     */
    public static void applyMargins(ViewGroup.LayoutParams v, ViewConfig viewConfig) {
        if (v instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) v).setMargins((int) toDp(viewConfig.margins[3]), (int) toDp(viewConfig.margins[0]), (int) toDp(viewConfig.margins[1]), (int) toDp(viewConfig.margins[2]));
        }
    }

    /**
     * Only "HORIZONTAL" yields a horizontal layout; any other string, including an empty one,
     * gives vertical. A null string throws, as switching on a null String does.
     */
    public static int toOrientation(String orientation) {
        switch (orientation) {
            case "HORIZONTAL":
                return LinearLayout.HORIZONTAL;
            default:
                return LinearLayout.VERTICAL;
        }
    }

    public static int toGravity(String gravity) {
        switch (gravity) {
            case "TOP":
                return Gravity.TOP;
            case "BOTTOM":
                return Gravity.BOTTOM;
            case "START":
                return Gravity.START;
            case "END":
                return Gravity.END;
            case "CENTER":
                return Gravity.CENTER;
            // Unknown strings give 0, which means no gravity flag; the argument must not be null.
            default:
                return 0;
        }
    }

    /**
     * Depth-first, parent before children, collects the FontLoaders whose isValid() check passes.
     * A node without a style returns an empty list, so its children are not visited.
     */
    public static List<FontLoader> collectFonts(ViewConfig viewConfig) {
        List<FontLoader> fontLoaders = new ArrayList<>();
        StyleConfig styleConfig = viewConfig.styleConfig;
        if (styleConfig == null) {
            return fontLoaders;
        }
        FontLoader fontLoader = new FontLoader(styleConfig);
        if (fontLoader.isValid()) {
            fontLoaders.add(fontLoader);
        }
        // Duplicates are kept; the same font used by two nodes appears twice.
        for (ViewConfig view : viewConfig.children) {
            fontLoaders.addAll(collectFonts(view));
        }
        return fontLoaders;
    }


    /**
     * Depth-first search in child order that returns the first VideoOverlayLayout found, the view
     * itself included, or null.
     */
    public static VideoOverlayLayout findOverlay(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof VideoOverlayLayout) {
            return (VideoOverlayLayout) view;

        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                VideoOverlayLayout childView = findOverlay(((ViewGroup) view).getChildAt(i));
                if (childView != null) {
                    return childView;
                }
            }


        }
        return null;
    }

    /**
     * Collects media URLs in tree order: image node values, then for each video its non-empty
     * video, HLS, DASH, fallback, expand and extra URLs, then the children's URLs.
     */
    public static List<String> collectImageUrls(ViewConfig viewConfig) {
        List<String> imageUrls = new ArrayList<>();
        if (viewConfig.type.equals("IMAGE") || viewConfig.type.equals("SHAPEABLEIMAGE")) {
            imageUrls.add(viewConfig.value);
        }
        if (viewConfig.type.equals("VIDEO") && viewConfig.mediaConfig != null) {
            if (viewConfig.mediaConfig.videoUrl != null && !viewConfig.mediaConfig.videoUrl.isEmpty()) {
                imageUrls.add(viewConfig.mediaConfig.videoUrl);
            }
            if (viewConfig.mediaConfig.hlsUrl != null && !viewConfig.mediaConfig.hlsUrl.isEmpty()) {
                imageUrls.add(viewConfig.mediaConfig.hlsUrl);
            }
            if (viewConfig.mediaConfig.dashUrl != null && !viewConfig.mediaConfig.dashUrl.isEmpty()) {
                imageUrls.add(viewConfig.mediaConfig.dashUrl);
            }
            if (viewConfig.mediaConfig.fallbackUrl != null && !viewConfig.mediaConfig.fallbackUrl.isEmpty()) {
                imageUrls.add(viewConfig.mediaConfig.fallbackUrl);
            }
            // expandUrl and extraUrls are checked only for emptiness, so they must be non-null on
            // video nodes.
            if (!viewConfig.mediaConfig.expandUrl.isEmpty()) {
                imageUrls.add(viewConfig.mediaConfig.expandUrl);
            }
            if (!viewConfig.mediaConfig.extraUrls.isEmpty()) {
                imageUrls.add(viewConfig.mediaConfig.extraUrls);
            }
        }
        for (ViewConfig view : viewConfig.children) {
            imageUrls.addAll(collectImageUrls(view));
        }
        return imageUrls;
    }

    /**
     * Returns every VIDEO node in the tree, parent before children, that has both a mediaConfig
     * and a non-null value.
     */
    public static List<ViewConfig> collectVideos(ViewConfig viewConfig) {
        List<ViewConfig> videos = new ArrayList<>();
        if (viewConfig.type.equals("VIDEO") && viewConfig.mediaConfig != null && viewConfig.value != null) {
            videos.add(viewConfig);
        }
        for (ViewConfig view : viewConfig.children) {
            videos.addAll(collectVideos(view));
        }
        return videos;
    }

    // Collects the template variables used in text and button values.
    public static List<String> collectTextFonts(ViewConfig viewConfig) {
        List<String> fonts = new ArrayList<>();
        // Only TEXT and BUTTON values are scanned; their variable names come back in tree order,
        // with duplicates kept.
        if (viewConfig.type.equals("TEXT") || viewConfig.type.equals("BUTTON")) {
            fonts.addAll(FlowUtils.extractVariables(viewConfig.value));
        }

        for (ViewConfig view : viewConfig.children) {
            fonts.addAll(collectTextFonts(view));
        }
        return fonts;
    }

    /**
     * Sends the node's trigger, action, params and extras with reportGaEvent true and
     * isHideCampaign false. The node must have actionInfo.
     */
    public static void reportEvent(ActionListener listener, FlowConfig flowConfig, ViewConfig viewConfig) {
        if (listener != null) {
            listener.onAction(flowConfig.elementId, viewConfig.actionInfo.triggers,
                    viewConfig.actionInfo.actions, viewConfig.actionInfo.params, viewConfig.actionInfo.extras, true, false);
        }
    }

    /**
     * Sends no triggers or actions, with both flags true, to hide the campaign.
     */
    public static void reportHide(ActionListener listener, FlowConfig flowConfig) {
        if (listener != null) {
            listener.onAction(flowConfig.elementId, null,
                    null, null, null, true, true);
        }
    }

    /**
     * Same payload as reportEvent, but with reportGaEvent false.
     */
    public static void reportImpression(ActionListener listener, FlowConfig flowConfig, ViewConfig viewConfig) {
        if (listener != null) {

            listener.onAction(flowConfig.elementId, viewConfig.actionInfo.triggers,
                    viewConfig.actionInfo.actions, viewConfig.actionInfo.params, viewConfig.actionInfo.extras, false, false);
        }
    }

    /**
     * Passes exactly the same arguments as reportEvent.
     */
    public static void trackEvent(ActionListener listener, FlowConfig flowConfig, ViewConfig viewConfig) {
        if (listener != null) {
            listener.onAction(flowConfig.elementId, viewConfig.actionInfo.triggers,
                    viewConfig.actionInfo.actions, viewConfig.actionInfo.params, viewConfig.actionInfo.extras, true, false);
        }
    }

    /**
     * Like reportHide but with isHideCampaign false, so the event is reported without hiding the
     * campaign.
     */
    public static void reportDismiss(ActionListener listener, FlowConfig flowConfig) {
        if (listener != null) {
            listener.onAction(flowConfig.elementId, null,
                    null, null, null, true, false);
        }
    }
}
