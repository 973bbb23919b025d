/*
 * Removes a closed comment dialog's fragment from the draw page's child fragments, through the
 * support or platform fragment path that matches the page.
 */
package app.draw.video.holder;

/** Takes a draw video's closed comments out of the draw page's comment frame. */
public class CommentDialogListener implements DrawCommentDialog.Listener {
    public final DrawFragment.ItemCallback callback;

    public CommentDialogListener(DrawFragment.ItemCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClose(DrawCommentDialog dialog) {
        DrawFragment fragment = callback.fragment;
        // The dialog's fragment of the page's own kind is removed; a null one skips the step.
        if (fragment.isSupportFragment()) {
            if (dialog.supportFragment != null) {
                // Allowing state loss lets closing after the page saved its state proceed without
                // throwing.
                fragment.supportFragment.getChildFragmentManager().beginTransaction().remove(dialog.supportFragment)
                        .commitAllowingStateLoss();
            }
        } else if (fragment.appFragment != null && dialog.appFragment != null) {
            fragment.appFragment.getChildFragmentManager().beginTransaction().remove(dialog.appFragment)
                    .commitAllowingStateLoss();
        }
    }
}
