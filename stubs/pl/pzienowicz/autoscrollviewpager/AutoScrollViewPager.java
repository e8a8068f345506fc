// Stand-in for the AutoScrollViewPager library (not served by any registry): a ViewPager that
// turns its pages on its own, with the members this app calls.
package pl.pzienowicz.autoscrollviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class AutoScrollViewPager extends ViewPager {
    public enum Direction {LEFT, RIGHT}

    public enum SlideBorderMode {NONE, CYCLE, TO_PARENT}

    private long interval = 1500;
    private Direction direction = Direction.RIGHT;
    private boolean cycle = true;
    private boolean borderAnimation = true;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    /**
     * Whether the last page turns back to the first one (and the first to the last).
     */
    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    /**
     * Whether the turn from the last page back to the first one is animated.
     */
    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }

    /**
     * How a hand slide past the first or last page is handled; this stand-in leaves such slides
     * to the ViewPager.
     */
    public void setSlideBorderMode(SlideBorderMode slideBorderMode) {
    }

    public void startAutoScroll() {
        removeCallbacks(turn);
        postDelayed(turn, interval);
    }

    private void scrollOnce() {
        if (getAdapter() == null || getAdapter().getCount() <= 1) {
            return;
        }
        int count = getAdapter().getCount();
        int next = getCurrentItem() + (direction == Direction.RIGHT ? 1 : -1);
        if (next < 0 || next >= count) {
            if (cycle) {
                setCurrentItem((next + count) % count, borderAnimation);
            }
        } else {
            setCurrentItem(next, true);
        }
    }
}
