/*
 * Receives item-loader results for a DataLoader, storing the first returned item in the host and
 * notifying it, unless the host has already been released.
 */
package app.draw.video.holder;

import java.util.List;

import app.draw.video.data.ApiUrls;
import app.draw.video.data.ItemLoader;

public class DataLoadCallback implements ItemLoader.LoadCallback {

        public final DataLoader host;

        public DataLoadCallback(DataLoader loader) {
            this.host = loader;
        }

        @Override
        public void onDataLoaded(List<ApiUrls> data) {
            // A released host ignores late results, so nothing is written to it after release; an
            // empty list also leaves firstItem unchanged.
            if (host.released) { return; }

            if (!data.isEmpty()) {
                host.firstItem = data.get(0);
                host.onFirstItemLoaded();
            }
        }

        @Override
        public void onLoadError(int code, String message) {
        }
    }
