/*
 * Creates a BaseAdapter view holder from a parent ViewGroup and an int argument.
 */
package o;

import android.view.ViewGroup;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

public interface ViewHolderFactory {

    BaseAdapter.ViewHolder createViewHolder(ViewGroup viewGroup, int i);
}
