package app.di.component;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import app.R;

/**
 * What the whole app shares: the Application and its context, one Gson, the app's colours.
 * The Application makes it once, through {@link app.di.AppComponentHolder#init(Application)}.
 */
public class AppComponent {

    private final Application application;
    private final Gson gson = new Gson();

    public AppComponent(Application application) {
        this.application = application;
    }

    public Application application() {
        return application;
    }

    public Application getApplication() {
        return application;
    }

    public Context context() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    public Context appContext() {
        return application.getApplicationContext();
    }

    public Context provideContext() {
        return application;
    }

    public Gson gson() {
        return gson;
    }

    /** The colour resource of the gold text. */
    public int goldColor() {
        return R.color.gold;
    }

    /** The module that opens the scenes: the Application, where it provides them. */
    public Object getSceneModule() {
        return application;
    }
}
