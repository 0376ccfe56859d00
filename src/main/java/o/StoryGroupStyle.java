/*
 * Value object holding optional story-group styling: colors for unseen borders, a text color for
 * unseen groups and a badge style. Any field may be null, and equals, hashCode and toString all
 * cover the same three fields, so two instances with the same values compare equal and hash alike.
 */
package o;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StoryGroupStyle {
  private final BadgeStyle badge;
  private final List<Integer> borderUnseenColors;
  private final Integer textUnseenColor;

  public StoryGroupStyle(List<Integer> paramList, Integer paramInteger, BadgeStyle paramBadgeStyle) {
    this.borderUnseenColors = paramList;
    this.textUnseenColor = paramInteger;
    this.badge = paramBadgeStyle;
  }

  public final BadgeStyle getBadge() {
    return this.badge;
  }

  public final Integer getTextUnseenColor() {
    return this.textUnseenColor;
  }

  public final List<Integer> getBorderUnseenColors() {
    return this.borderUnseenColors;
  }

  @Override
  public boolean equals(Object paramObject) {
    boolean bool = true;
    if (this == paramObject)
      return true;
    if (!(paramObject instanceof StoryGroupStyle))
      return false;
    // Intrinsics.areEqual is null-safe, so two null fields count as equal.
    if (!Intrinsics.areEqual(this.borderUnseenColors, ((StoryGroupStyle)paramObject).borderUnseenColors))
      return false;
    if (!Intrinsics.areEqual(this.textUnseenColor, ((StoryGroupStyle)paramObject).textUnseenColor))
      return false;
    // Only the badge comparison remains, so its result decides the outcome.
    if (!Intrinsics.areEqual(this.badge, ((StoryGroupStyle)paramObject).badge))
      bool = false;
    return bool;
  }

  @Override
  public int hashCode() {
    int i;
    List<Integer> list = this.borderUnseenColors;
    int j = 0;
    if (list == null) {
      i = 0;
    } else {
      i = list.hashCode();
    } 
    Integer integer = this.textUnseenColor;
    if (integer == null) {
      integer = Integer.valueOf(0);
    } else {
      integer = Integer.valueOf(integer.hashCode());
    } 
    BadgeStyle badgeStyle = this.badge;
    if (badgeStyle != null)
      j = badgeStyle.hashCode(); 
    // Null fields contribute 0, so an instance with every field null hashes to 0; with field
    // hashes a, b and c the result is (a*31+b)*31+c.
    return ((i * 31) + integer.intValue()) * 31 + j;
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    // With nothing set this produces StoryGroupStyle(borderUnseenColors=null,
    // textUnseenColor=null, badge=null).
    stringBuilder.append("StoryGroupStyle(borderUnseenColors=");
    stringBuilder.append(this.borderUnseenColors);
    stringBuilder.append(", textUnseenColor=");
    stringBuilder.append(this.textUnseenColor);
    stringBuilder.append(", badge=");
    stringBuilder.append(this.badge);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
}
