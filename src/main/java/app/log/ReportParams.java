package app.log;

import dp.common.stats.report.DrawLogParams;

/** The labels of the draw video events (category name, enter-from, scene and component type): the draw's log params. */
public class ReportParams extends DrawLogParams {

    private ReportParams() {
    }
}
