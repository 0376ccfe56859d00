/*
 * Single callback taking a title id and a TitleInfo.
 */
package o;

public interface TitleListener {
  void onTitleChanged(String titleId,
                                    TitleInfo keyframe);
}
