package o;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The summary that o.ItemSummaryBinding shows: a title, a horizontal list of items with the binding
 * that lays each out, the container's and the text's visibility, the text's click action and the
 * list's position callback.
 */
public class SummaryViewModel extends BaseObservable {
    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableField<Boolean> containerVisible = new ObservableField<>(Boolean.TRUE);
    private final ObservableField<Boolean> textVisible = new ObservableField<>(Boolean.FALSE);
    private final ObservableArrayList<SummaryItem> items = new ObservableArrayList<>();
    private final ItemBinding<SummaryItem> itemBinding;
    private final ClickAction clickAction;
    private final PositionCallback<Integer, Integer, SummaryItem> positionCallback;

    public SummaryViewModel(ItemBinding<SummaryItem> itemBinding, ClickAction clickAction,
            PositionCallback<Integer, Integer, SummaryItem> positionCallback) {
        this.itemBinding = itemBinding;
        this.clickAction = clickAction;
        this.positionCallback = positionCallback;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<Boolean> getContainerVisible() {
        return containerVisible;
    }

    public ObservableField<Boolean> getTextVisible() {
        return textVisible;
    }

    public ObservableArrayList<SummaryItem> getItems() {
        return items;
    }

    public ItemBinding<SummaryItem> getItemBinding() {
        return itemBinding;
    }

    public ClickAction getClickAction() {
        return clickAction;
    }

    public PositionCallback<Integer, Integer, SummaryItem> getPositionCallback() {
        return positionCallback;
    }

    /** What a tap on the summary's text does. */
    public interface ClickAction {
        void invoke();
    }
}
