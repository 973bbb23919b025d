package lib.binding.res;

/** R.id under the name the binding classes tag their root view by. */
public final class BindingTags {

    public static final int dataBinding = cn.app.main.R.id.dataBinding;

    private BindingTags() {
    }
}
