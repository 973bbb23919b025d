/*
 * Pairs a DrawVideoHolder with a view as a like-animation listener, only keeping both references.
 */
package app.draw.video.holder;

import android.view.View;

import com.bytedance.sdk.dp.core.view.like.DPLikeAnimLayout;

public class LikeAnimHolder implements DPLikeAnimLayout.o00OOO {

        public final View view;
        public final DrawVideoHolder owner;

        public LikeAnimHolder(DrawVideoHolder holder, View view) {
            this.owner = holder;
            this.view = view;
        }
    }
