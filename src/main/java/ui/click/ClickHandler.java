package ui.click;

import android.view.View;

import app.console.core.base.screen.ClickAction;
import app.console.state.ConsoleStateLambda;
import app.console.state.ConsoleViewModel;
import lifecycle.model.support.scope.ActionUtils;
import tasks.core.scope.builders.CharCompareKt;

/**
 * 点击事件处理器
 */
public final class ClickHandler implements View.OnClickListener {
    
    public interface Host {
    }

    public final Host host;

    public  ClickHandler(Host host, int throttleTime) {
        this.host = host;
        }
        
    @Override
    public void onClick(View v) {
        ConsoleViewModel aviewModel = ((ClickAction) host).viewModel;
        if (aviewModel != null) {
            CharCompareKt.launch(ActionUtils.getScope(aviewModel), null, null, new ConsoleStateLambda( aviewModel), 3, null);
        }
    }
}
