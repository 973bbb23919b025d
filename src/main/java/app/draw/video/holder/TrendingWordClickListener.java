/*
 * On a click, opens the search screen for the owning holder's current item's trending words and
 * then sends a trending_words_click log event. Both steps read the holder's item, sequence,
 * fromType, channelType and commonParams at click time, so they describe whatever item the holder
 * is bound to at that moment.
 */
package app.draw.video.holder;

import android.view.View;

import com.bytedance.sdk.dp.act.DPSearchActivity;

import app.draw.video.event.LogEvent;
import app.log.ReportParams;

public class TrendingWordClickListener implements View.OnClickListener {

        public final DrawVideoHolder owner;

        public TrendingWordClickListener(DrawVideoHolder holder) {
            this.owner = holder;
        }

        @Override
        public void onClick(View view) {
            String searchKey = owner.item.searchWords;
            String pageKey = owner.sequence.category;
            // The enter-from value depends on the item as well as on the from type and channel
            // type; it is computed again for the log event below.
            String enterFrom = ReportParams.getEnterFrom(owner.item, owner.fromType, owner.channelType);
            // The search words are passed both as the query and as a separate argument, with the
            // group type fixed to short_video.
            DPSearchActivity.oOoOoooo(searchKey, pageKey, enterFrom, owner.item.groupId, owner.item.searchWords, "short_video", owner.sequence.scene,
                    ReportParams.getCategoryName(owner.fromType, owner.channelType), ReportParams.getSceneType(owner.fromType),
                    ReportParams.getComponentType(owner.fromType), owner.commonParams);

            LogEvent event = new LogEvent(owner.sequence.category, "trending_words_click", owner.sequence.scene, owner.commonParams);
            // group_id is added with putParam, while every other field uses addParam.
            event.putParam("group_id", owner.item.groupId);
            event.addParam("category_server", owner.item.categoryServer);
            event.addParam("category_name", ReportParams.getCategoryName(owner.fromType, owner.channelType));
            event.addParam("enter_from", ReportParams.getEnterFrom(owner.item, owner.fromType, owner.channelType));
            event.addParam("words_content", owner.item.searchWords);
            event.addParam("group_type", "short_video");
            event.addParam("scene_type", ReportParams.getSceneType(owner.fromType));
            event.addParam("component_type", ReportParams.getComponentType(owner.fromType));
            // The event is sent only after the search screen call has returned.
            event.send();
        }
    }
