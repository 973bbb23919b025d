package app.draw.video.holder;

import dp.content.sdk.core.main.task.TaskTimer;

/** The draw page's watching task: its timer runs while a video plays, until the task is completed. */
public class DrawTaskHelper {
    public TaskTimer taskTimer = new TaskTimer();
    public boolean isCompleted;
}
