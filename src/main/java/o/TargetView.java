package o;

/**
 * A view that acts on clicks: its Holder does what a click on it means (o.TargetClickListener
 * sends each click there).
 */
public final class TargetView {
    private TargetView() {
    }

    public abstract static class Holder {
        protected abstract void onClick();

        public static void handleClick(Holder holder) {
            holder.onClick();
        }
    }
}
