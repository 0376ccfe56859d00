/*
 * Restyles an AppCompat SearchView by looking up its inner text field, plate and icon views by
 * AppCompat resource IDs on every call. Text and background colors take a nullable Integer. A
 * value applies the color, first recording the view's original so that a later null restores it.
 * Icon and hint colors only apply non-null values and have nothing to restore.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import kotlin.jvm.internal.Intrinsics;

public final class SearchViewStyler {
    /**
     * This is captured on the first non-null setTextColor call. While it is null, passing null to
     * setTextColor changes nothing.
     */
    private Integer originalTextColor;
    private Drawable originalBackground;
    private androidx.appcompat.widget.SearchView searchView;
    /**
     * Returns null when no view has that ID or it is not an EditText, so each caller checks the
     * result.
     */
    private final EditText searchText() {
        View view = this.searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        if (view instanceof EditText) {
            return (EditText) view;
        }
        return null;
    }

    private final View searchPlate() {
        return this.searchView.findViewById(androidx.appcompat.R.id.search_plate);
    }

    /**
     * Unlike searchText, this cast and the one below assume the view exists and is an ImageView.
     */
    private final ImageView searchButton() {
        return (ImageView) this.searchView.findViewById(androidx.appcompat.R.id.search_button);
    }

    private final ImageView closeButton() {
        return (ImageView) this.searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
    }

    public final void setPlaceholder(String placeholder, boolean useQueryHint) {
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        // With useQueryHint the text goes through the SearchView's query hint. Otherwise it is set
        // directly on the inner EditText, and the call is skipped if that field is missing.
        if (useQueryHint) {
            this.searchView.setQueryHint(placeholder);
            return;
        }
        EditText searchText = searchText();
        if (searchText != null) {
            searchText.setHint(placeholder);
        }
    }

    public SearchViewStyler(androidx.appcompat.widget.SearchView searchView) {
        Intrinsics.checkNotNullParameter(searchView, "searchView");
        this.searchView = searchView;
    }

    public final void setTextColor(Integer color) {
        EditText searchText = searchText();
        if (color != null) {
            // Remember the original color so that passing null restores it.
            if (this.originalTextColor == null) {
                // If the field or its color list is missing, originalTextColor stays null and the
                // capture is tried again on the next non-null call.
                Integer defaultColor = null;
                if (searchText != null) {
                    ColorStateList textColors = searchText.getTextColors();
                    if (textColors != null) {
                        defaultColor = Integer.valueOf(textColors.getDefaultColor());
                    }
                }
                this.originalTextColor = defaultColor;
            }
            if (searchText != null) {
                searchText.setTextColor(color.intValue());
            }
        } else if (this.originalTextColor != null && searchText != null) {
            searchText.setTextColor(this.originalTextColor.intValue());
        }
    }

    public final void setBackgroundColor(Integer color) {
        // After the first non-null call this holds the plate's original drawable, so later calls
        // never overwrite it.
        Drawable drawable = this.originalBackground;
        if (color != null) {
            // Remember the original background so that passing null restores it.
            if (drawable == null) {
                // If the plate had no background, this stays null and a later null color restores
                // nothing.
                this.originalBackground = searchPlate().getBackground();
            }
            searchPlate().setBackgroundColor(color.intValue());
        } else if (drawable != null) {
            searchPlate().setBackground(drawable);
        }
    }

    public final void setIconColor(Integer color) {
        if (color != null) {
            int intValue = color.intValue();
            // The same tint goes to both the search and close icons. A null color leaves both
            // unchanged.
            searchButton().setColorFilter(intValue);
            closeButton().setColorFilter(intValue);
        }
    }

    public final void setHintTextColor(Integer color) {
        if (color != null) {
            int intValue = color.intValue();
            EditText searchText = searchText();
            if (searchText != null) {
                searchText.setHintTextColor(intValue);
            }
        }
    }
}
