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
            // Opens search for the trending word and then logs the click. Both use the same group
            // id, words content and the "short_video" group type.
            String searchKey = owner.adBase.searchKey;
            String pageKey = owner.logExtra;
            String enterFrom = ReportParams.getEnterFrom(owner.adBase, owner.owner2, owner.page);
            DPSearchActivity.oOoOoooo(searchKey, pageKey, enterFrom, owner.adBase.groupId, owner.adBase.wordsContent, "short_video", owner.logSource,
                    ReportParams.getCategoryName(owner.owner2, owner.page), ReportParams.getSceneType(owner.owner2),
                    ReportParams.getComponentType(owner.owner2), owner.commonParams);

            // The log event carries the same logExtra, logSource and commonParams as the search
            // launch, so the click and the search page report matching context. enter_from and
            // category_name are recomputed with the same arguments as for the search.
            LogEvent event = new LogEvent(owner.logExtra, "trending_words_click", owner.logSource, owner.commonParams);
            event.putParam("group_id", owner.adBase.groupId);
            event.addParam("category_server", owner.adBase.category);
            event.addParam("category_name", ReportParams.getCategoryName(owner.owner2, owner.page));
            event.addParam("enter_from", ReportParams.getEnterFrom(owner.adBase, owner.owner2, owner.page));
            event.addParam("words_content", owner.adBase.wordsContent);
            event.addParam("group_type", "short_video");
            event.addParam("scene_type", ReportParams.getSceneType(owner.owner2));
            event.addParam("component_type", ReportParams.getComponentType(owner.owner2));
            event.send();
        }
    }
