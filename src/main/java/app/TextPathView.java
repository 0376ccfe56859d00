/*
 * An SVG textPath view for React Native. Setters store the reference ID, start offset, side and
 * mid-line mode, then request a redraw. Package-private getters hand those stored values to the
 * text code. Drawing goes through drawTextContent. getHrefPath resolves href to a template and
 * returns its path, or null when the template is not a RenderableView.
 */
package app;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReactContext;
import com.horcrux.svg.RenderableView;
import com.horcrux.svg.SVGLength;
import com.horcrux.svg.TextProperties;
import com.horcrux.svg.VirtualView;

public class TextPathView extends SvgTextView {
    private TextProperties.TextPathSide side;
    private TextProperties.TextPathMidLine midLine;
    private String href;
    private SVGLength startOffset;

    public TextPathView(ReactContext reactContext) {
        super(reactContext);
        TextProperties.TextPathMethod method = TextProperties.TextPathMethod.align;
        TextProperties.TextPathSpacing spacing = TextProperties.TextPathSpacing.exact;
    }

    @Override
    void enterContext() {
    }

    public void setHref(String href) {
        this.href = href;
        this.invalidate();
    }

    public void setStartOffset(Dynamic value) {
        // The three overloads accept a React Dynamic, a string or a number, and each one parses
        // its value into an SVGLength.
        this.startOffset = SVGLength.InstrumentAction(value);
        this.invalidate();
    }

    public void setStartOffset(String value) {
        this.startOffset = SVGLength.valueOf(value);
        this.invalidate();
    }

    public void setStartOffset(Double value) {
        this.startOffset = SVGLength.valueOf(value);
        this.invalidate();
    }

    // The value is only validated; the method itself is not kept.
    @Override
    public void setMethod(String method) {
        TextProperties.TextPathMethod.valueOf(method);
        this.invalidate();
    }

    // The value is only validated; the spacing itself is not kept.
    public void setSpacing(String spacing) {
        TextProperties.TextPathSpacing.valueOf(spacing);
        this.invalidate();
    }

    public void setSide(String side) {
        // valueOf throws IllegalArgumentException for a name that is not a constant. In that case
        // the previous side is kept and no redraw is requested.
        this.side = TextProperties.TextPathSide.valueOf(side);
        this.invalidate();
    }

    public void setSharp(String sharp) {
        // The sharp string is parsed as a TextPathMidLine, so it must match a constant name of
        // that enum exactly.
        this.midLine = TextProperties.TextPathMidLine.valueOf(sharp);
        this.invalidate();
    }

    @Override
    void exitContext() {
    }

    TextProperties.TextPathSide getSide() {
        return this.side;
    }

    TextProperties.TextPathMidLine getMidLine() {
        return this.midLine;
    }

    SVGLength getStartOffset() {
        return this.startOffset;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, float opacity) {
        // Draws the text content rather than a shape. getPath likewise returns the text's path
        // from getTextPath.
        this.drawTextContent(canvas, paint, opacity);
    }

    Path getHrefPath(Canvas canvas, Paint paint) {
        VirtualView template = this.getSvgView().getDefinedTemplate(this.href);
        // instanceof is false for null, so a null template also yields null instead of throwing.
        if (!(template instanceof RenderableView)) {
            return null;
        } else {
            RenderableView ref = (RenderableView)template;
            return ref.getPath(canvas, paint);
        }
    }

    @Override
    public Path getPath(Canvas canvas, Paint paint) {
        return this.getTextPath(canvas, paint);
    }
}
