/*
 * Scroll listener that pauses an ImageLoader while a list is touched or flung, as selected by its
 * two flags, and resumes it when scrolling stops. Every scroll event is also forwarded to an
 * optional wrapped listener after the loader is updated.
 */
package com.fennerix.zhaobulibrary.imageloader;

import android.widget.AbsListView;

public class PauseOnScrollListener implements AbsListView.OnScrollListener {

        private ImageLoader loader;
        private final boolean pauseOnScroll;
        private final boolean pauseOnFling;
        private final AbsListView.OnScrollListener listener;

        public PauseOnScrollListener(ImageLoader loader, boolean pauseOnScroll, boolean pauseOnFling) {
            this(loader, pauseOnScroll, pauseOnFling, null);
        }

        public PauseOnScrollListener(ImageLoader loader, boolean pauseOnScroll, boolean pauseOnFling, AbsListView.OnScrollListener listener) {
            this.loader = loader;
            this.pauseOnScroll = pauseOnScroll;
            this.pauseOnFling = pauseOnFling;
            this.listener = listener;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    // Idle always resumes, even when neither flag paused the loader, waking every
                    // waiting worker.
                    loader.resume();
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    // A false flag leaves the loader as it was; for example, with pauseOnScroll
                    // true and pauseOnFling false, a touch scroll that turns into a fling stays
                    // paused until idle.
                    if (pauseOnScroll) {
                        loader.pause();
                    }
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    if (pauseOnFling) {
                        loader.pause();
                    }
                    break;
            }
            if (listener != null) {
                listener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (listener != null) {
                listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
}
