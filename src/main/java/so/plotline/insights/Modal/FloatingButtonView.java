package so.plotline.insights.Modal;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import core.R;

public class FloatingButtonView extends LinearLayout implements View.OnTouchListener {

    public PositionListener listener;
    public float downX, downY;
    public float offsetX, offsetY;

    public FloatingButtonView(Context context, PositionListener listener) {
        super(context);
        this.listener = listener;
        inflate(getContext(), R.layout.plotline_floating_button_layout, this);
        setupTouch();
    }

    public final void setupTouch() {
        this.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        /// Get Layout Params of floating button
        ViewGroup.MarginLayoutParams parames = (ViewGroup.MarginLayoutParams) v.getLayoutParams();

        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
            offsetX = v.getX() - downX;
            offsetY = v.getY() - downY;
            return true; // Consumed
        }
        else if (action == MotionEvent.ACTION_MOVE) {
            int viewWidth = v.getWidth();
            int viewHeight = v.getHeight();

            View viewParent = (View)v.getParent();
            int parentWidth = viewParent.getWidth();
            int parentHeight = viewParent.getHeight();

            float newX = event.getRawX() + offsetX;
            newX = Math.max(parames.leftMargin, newX); // Don't allow the FAB past the left hand side of the parent
            newX = Math.min(parentWidth - viewWidth - parames.rightMargin, newX); // Don't allow the FAB past the right hand side of the parent

            float newY = event.getRawY() + offsetY;
            newY = Math.max(parames.topMargin, newY); // Don't allow the FAB past the top of the parent
            newY = Math.min(parentHeight - viewHeight - parames.bottomMargin, newY); // Don't allow the FAB past the bottom of the parent

            if (listener != null) {
                listener.onPositionChanged(newX, newY);
            }

            v.animate()
                    .x(newX)
                    .y(newY)
                    .setDuration(0)
                    .start();

            return true; // Consumed
        }
        else if (action == MotionEvent.ACTION_UP) {

            float upX = event.getRawX();
            float upY = event.getRawY();
            float upDX = upX - downX;
            float upDY = upY - downY;

            if (Math.abs(upDX) < 10 && Math.abs(upDY) < 10) { // A click
                return performClick();
            } else { // A drag
                return true; // Consumed
            }
        }
        else {
            return super.onTouchEvent(event);
        }
    }

    public interface PositionListener {
        void onPositionChanged(float x, float y);
    }
}
