/*
 * Extends setOnHierarchyChangeListener with a CoordinatorLayout$HierarchyChangeListener that it
 * closes after the parent's own close. Buffer release is a no-op here. Source locations are
 * reported with only the source reference and the current line number.
 */
package o;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public class onAttachedToLayoutParams extends setOnHierarchyChangeListener {
  protected final CoordinatorLayout$HierarchyChangeListener listener;
  
  public onAttachedToLayoutParams(setStatusBarBackground background, int flags, CoordinatorLayout$HierarchyChangeListener listener) {
    super(background, flags);
    this.listener = listener;
  }
  
  @Override
  protected void _releaseBuffers() throws IOException {}
  
  @Override
  protected void close() throws IOException {
    super.close();
    this.listener.close();
  }
  
  @Override
  public JsonLocation getSourceRef() {
    // Byte offset, char offset and column are passed as -1, leaving only the line number known.
    return new JsonLocation(getSourceReference(), -1L, -1L, this.lineNumber, -1);
  }
  
  static {
    JsonParser.Feature.ALLOW_TRAILING_COMMA.getMask();
    JsonParser.Feature.ALLOW_NUMERIC_LEADING_ZEROS.getMask();
    JsonParser.Feature.ALLOW_NON_NUMERIC_NUMBERS.getMask();
    JsonParser.Feature.ALLOW_MISSING_VALUES.getMask();
    JsonParser.Feature.ALLOW_SINGLE_QUOTES.getMask();
    JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES.getMask();
    JsonParser.Feature.ALLOW_COMMENTS.getMask();
    JsonParser.Feature.ALLOW_YAML_COMMENTS.getMask();
    setStatusBarBackgroundColor.initialize();
    setStatusBarBackgroundColor.reset();
  }
}
