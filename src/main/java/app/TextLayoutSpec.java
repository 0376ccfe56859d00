/*
 * Immutable holder for a text string and nine layout numbers; the one-argument constructor fills
 * every number with a sentinel.
 */
package app;

 final class TextLayoutSpec {
  public final float ascent;
  
  public final float baseline;
  
  public final float descent;
  
  public final int gravity;
  
  public final float leading;
  
  public final int lineCount;
  
  public final int maxLines;
  
  public final float spacing;
  
  public final int stepCount;
  
  public final String text;
  
  // Unset values use -Float.MAX_VALUE and Integer.MIN_VALUE.
  public TextLayoutSpec(String paramString) {
    this(paramString, -3.4028235E38F, -3.4028235E38F, Integer.MIN_VALUE, Integer.MIN_VALUE, -3.4028235E38F, -3.4028235E38F, Integer.MIN_VALUE, -3.4028235E38F, Integer.MIN_VALUE);
  }
  
  /**
   * Arguments run text, ascent, descent, lineCount, stepCount, leading, spacing, gravity,
   * baseline, maxLines, which differs from the order the fields are declared in.
   */
  public TextLayoutSpec(String paramString, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2, float paramFloat3, float paramFloat4, int paramInt3, float paramFloat5, int paramInt4) {
    this.text = paramString;
    this.ascent = paramFloat1;
    this.descent = paramFloat2;
    this.lineCount = paramInt1;
    this.stepCount = paramInt2;
    this.leading = paramFloat3;
    this.spacing = paramFloat4;
    this.gravity = paramInt3;
    this.baseline = paramFloat5;
    this.maxLines = paramInt4;
  }
}
